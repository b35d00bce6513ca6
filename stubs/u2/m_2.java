package u2;

import kotlin.Unit;

/** Stands for kotlin.Unit; a is Unit.INSTANCE. */
public final class m_2 {
    private m_2() {}

    public static final Unit a = Unit.INSTANCE;
}
