package G2;

import kotlin.jvm.functions.Function2;

/** Stands for kotlin.jvm.functions.Function2, whose invoke it names f. */
public interface e extends Function2<Object, Object, Object> {
    Object f(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) { return f(first, second); }
}
