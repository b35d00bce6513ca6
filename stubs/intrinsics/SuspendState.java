package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stands for kotlin.coroutines.intrinsics; COROUTINE_SUSPENDED is the real marker. */
public final class SuspendState {
    private SuspendState() {}

    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
