package functions;

import kotlin.jvm.functions.Function3;

/** Stands for kotlin.jvm.functions.Function3. */
public interface Lambda3 extends Function3<Object, Object, Object, Object> {
}
