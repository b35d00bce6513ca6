package functions;

import kotlin.jvm.functions.Function1;

/** Stands for kotlin.jvm.functions.Function1. */
public interface Lambda1 extends Function1<Object, Object> {
}
