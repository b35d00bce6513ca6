package prefstore;

/** Stands for androidx.datastore.preferences' file serializer setup: the file that it reads and writes. */
public final class FileSerializer {
    public final kotlin.jvm.functions.Function0<java.io.File> produceFile;

    public FileSerializer(int kind, kotlin.jvm.functions.Function0<java.io.File> produceFile) {
        this.produceFile = produceFile;
    }
}
