package app.drawing.state

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** The toolbar drag's onDragStart callback: a drag past the touch slop runs [action] (kind 1). */
class ActionAdapter(private val action: Function0<*>, private val kind: Int) : (PointerInputChange, PointerInputChange, Offset) -> Unit {
    override fun invoke(down: PointerInputChange, slopTrigger: PointerInputChange, overSlop: Offset) {
        action.invoke()
    }
}
