package H2;

/** Stands for kotlin.jvm.internal.CallableReference; d is NO_RECEIVER. */
public final class c_2 {
    private c_2() {}

    public static final Object d = kotlin.jvm.internal.CallableReference.NO_RECEIVER;
}
