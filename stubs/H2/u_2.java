package H2;

/** Stands for kotlin.jvm.internal.Reflection; a is its factory. */
public final class u_2 {
    private u_2() {}

    public static final kotlin.jvm.internal.ReflectionFactory a = new kotlin.jvm.internal.ReflectionFactory();
}
