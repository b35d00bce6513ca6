package N1;

/** Stands for androidx.datastore's NoOpCorruptionHandler: a corrupt file is reported, not replaced. */
public final class N_2 {
    public N_2(int kind) {}
}
