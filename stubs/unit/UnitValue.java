package unit;

import kotlin.Unit;

/** Stands for kotlin.Unit under its readable name; INSTANCE is Unit.INSTANCE. */
public final class UnitValue {
    private UnitValue() {}

    public static final Unit INSTANCE = Unit.INSTANCE;
}
