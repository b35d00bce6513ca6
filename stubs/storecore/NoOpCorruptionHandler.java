package storecore;

/** Stands for androidx.datastore's NoOpCorruptionHandler: a corrupt file is reported, not replaced. */
public final class NoOpCorruptionHandler {
    public NoOpCorruptionHandler(int kind) {}
}
