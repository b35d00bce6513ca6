/*
 * Runs Compose drag detection for one pointer-input scope. It forwards the drag start and end
 * callbacks given at construction, and it feeds each drag movement to the shared PointerTracker.
 * invoke is a suspend call: it hands its continuation to detectDragGestures and returns the
 * coroutine-suspended marker while the detector waits for gestures.
 */
package app.drawing.state;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import basic.IndexedAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;

import gestures.GestureDefaults;

import input.IndexedHandler;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.compose.ui.input.pointer.PointerInputScope;

import runtime.IndexedFunction;

import tracking.PointerTracker;

public final class PointerHandler implements PointerInputEventHandler {
    public final PointerTracker tracker;
    public final Function0 onDragStart;
    public final Function1 onDragEnd;

    public PointerHandler(final PointerTracker tracker, final Function0 onDragStart, final Function1 onDragEnd) {
        this.tracker = tracker;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(final PointerInputScope scope, final kotlin.coroutines.Continuation completion) {
        PointerTracker tracker = this.tracker;
        // Receives each drag movement and passes it to the tracker read above.
        IndexedHandler dragHandler = new IndexedHandler(16, tracker);

        // onDragStart goes into the second detectDragGestures argument, and onDragEnd into the
        // third.
        ActionAdapter dragStartHandler = new ActionAdapter(this.onDragStart, 1);
        final IndexedFunction dragEndHandler = new IndexedFunction(7, this.onDragEnd);

        float slop = GestureDefaults.slop;

        IndexedAction awaitTouchSlop = new IndexedAction(15);

        // The lambda in fourth position only returns Unit, so that callback has no effect.
        Object result = DragGestureDetectorKt.detectDragGestures(scope, dragStartHandler, dragEndHandler, () -> Unit.INSTANCE, awaitTouchSlop, null, dragHandler, completion);

        // Any result other than the suspended marker means detection finished without suspending,
        // so Unit is returned as the completed value.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : Unit.INSTANCE;
    }
}
