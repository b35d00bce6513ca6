package K1;

/** Stands for the data-class hashCode steps that Kotlin inlines: (hash + field hash) * multiplier. */
public final class b {
    private b() {}

    public static int a(float value, int hash, int multiplier) { return (hash + Float.hashCode(value)) * multiplier; }

    public static int c(int hash, int multiplier, long value) { return (hash + Long.hashCode(value)) * multiplier; }

    public static int d(int hash, int multiplier, boolean value) { return (hash + Boolean.hashCode(value)) * multiplier; }
}
