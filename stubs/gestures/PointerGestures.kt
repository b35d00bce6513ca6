// Stands for androidx.compose.foundation.gestures.DragGestureDetectorKt: detect runs detectDragGestures with a loop's callbacks.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package gestures

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

object PointerGestures {
    @JvmStatic
    suspend fun detect(scope: PointerInputScope, loop: DragGestureLoop) {
        scope.detectDragGestures(
            onDragStart = loop.onDragStart,
            onDragEnd = loop.onDragEnd,
            onDragCancel = {},
            shouldAwaitTouchSlop = loop.shouldAwaitTouchSlop,
            orientationLock = loop.orientationLock,
            onDrag = loop.onDrag,
        )
    }
}
