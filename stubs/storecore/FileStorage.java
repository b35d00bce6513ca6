package storecore;

/** Stands for androidx.datastore's file storage over a serializer. */
public final class FileStorage {
    public final prefstore.FileSerializer serializer;

    public FileStorage(prefstore.FileSerializer serializer) {
        this.serializer = serializer;
    }
}
