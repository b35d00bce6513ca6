package unit;

/** Stands for kotlin.Unit under its readable name; INSTANCE is the single value the project's Java lambdas return. */
public final class UnitValue {
    private UnitValue() {}

    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public String toString() { return "kotlin.Unit"; }
}
