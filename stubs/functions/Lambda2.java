package functions;

import kotlin.jvm.functions.Function2;

/** Stands for kotlin.jvm.functions.Function2. */
public interface Lambda2 extends Function2<Object, Object, Object> {
}
