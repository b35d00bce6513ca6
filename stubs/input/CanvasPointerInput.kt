// Stands for the canvas's pointer-input block (a merged lambda class): each gesture on the canvas is one PenEventHandler run.
package input

import androidx.compose.foundation.gestures.awaitEachGesture
import app.drawing.state.PenEventHandler
import app.drawing.state.ToolbarViewModel
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class CanvasPointerInput(private val kind: Int, private val owner: ToolbarViewModel) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture(PenEventHandler(owner))
    }

    override fun equals(other: Any?) = other is CanvasPointerInput && other.kind == kind && other.owner === owner

    override fun hashCode() = 31 * kind + owner.hashCode()
}
