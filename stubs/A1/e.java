package A1;

/** Stands for androidx.datastore.preferences' file serializer setup: the file that it reads and writes. */
public final class e {
    public final kotlin.jvm.functions.Function0<java.io.File> produceFile;

    public e(int kind, kotlin.jvm.functions.Function0<java.io.File> produceFile) {
        this.produceFile = produceFile;
    }
}
