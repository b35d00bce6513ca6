package u2;

/** Stands for kotlin.Unit in the project's Java lambdas; a is the single value they return. */
public final class m_2 {
    private m_2() {}

    public static final m_2 a = new m_2();

    @Override
    public String toString() { return "kotlin.Unit"; }
}
