package P2;

/** Stands for kotlinx.coroutines.Dispatchers; a is the default scheduler. */
public final class C_2 {
    private C_2() {}

    public static final W2.e a = new W2.e();
}
