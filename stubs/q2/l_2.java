package q2;

import kotlin.ResultKt;

/** Stands for kotlin.ResultKt; D rethrows a failed result. */
public final class l_2 {
    private l_2() {}

    public static void D(Object result) { ResultKt.throwOnFailure(result); }
}
