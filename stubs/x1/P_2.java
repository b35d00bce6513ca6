package x1;

/** Stands for androidx.datastore's file storage over a serializer. */
public final class P_2 {
    public final A1.e serializer;

    public P_2(A1.e serializer) {
        this.serializer = serializer;
    }
}
