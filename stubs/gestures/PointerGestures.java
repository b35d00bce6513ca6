// Stands for androidx.compose.foundation.gestures.DragGestureDetectorKt: detect runs detectDragGestures with a loop's callbacks.
package gestures;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PointerGestures {
    private PointerGestures() {}

    /** Suspends like detectDragGestures: returns COROUTINE_SUSPENDED until the pointer input ends. */
    public static Object detect(PointerInputScope scope, DragGestureLoop loop, Continuation<? super Unit> completion) {
        return DragGestureDetectorKt.detectDragGestures(scope, loop.onDragStart, loop.onDragEnd, () -> Unit.INSTANCE,
                loop.shouldAwaitTouchSlop, loop.orientationLock, loop.onDrag, completion);
    }
}
