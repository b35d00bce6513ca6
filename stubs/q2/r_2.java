package q2;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

/** Stands for kotlin's CollectionsKt.listOf (w) and CoroutineContext.plus (D). */
public final class r_2 {
    private r_2() {}

    public static CoroutineContext D(CoroutineContext first, CoroutineContext second) { return first.plus(second); }

    public static List w(Object element) { return Collections.singletonList(element); }
}
