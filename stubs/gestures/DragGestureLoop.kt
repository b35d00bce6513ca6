// Stands for the block of androidx.compose.foundation.gestures.detectDragGestures: its callbacks, handed on by PointerGestures.detect.
package gestures

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragGestureLoop(
    @JvmField val onDrag: (PointerInputChange, Offset) -> Unit,
    @JvmField val onDragStart: (PointerInputChange, PointerInputChange, Offset) -> Unit,
    @JvmField val shouldAwaitTouchSlop: () -> Boolean,
    @JvmField val onDragEnd: (PointerInputChange) -> Unit,
    @JvmField val orientationLock: Orientation?,
)
