package results;

import kotlin.ResultKt;

/** Stands for kotlin.ResultKt.throwOnFailure. */
public final class ResultChecks {
    private ResultChecks() {}

    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
}
