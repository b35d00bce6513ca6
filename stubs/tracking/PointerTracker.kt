// Stands for the toolbar drag's position tracker: it moves the toolbar's current position by the finger's movement on screen and reports the new one.
package tracking

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * [origin] is where the toolbar window is on screen now: a change's position is relative to the
 * window, which the drag itself moves, so the finger is followed in screen coordinates.
 */
class PointerTracker(private val position: () -> Offset, private val origin: () -> Offset = { Offset.Zero }) {
    /** Set by the toolbar layout: takes the new position (an Offset). */
    @JvmField var updatePos: Function1<Any?, Any?>? = null
    private var pointer: PointerId? = null
    private var lastOnScreen = Offset.Zero

    fun drag(change: PointerInputChange, amount: Offset) {
        val onScreen = change.position + origin()
        // A new gesture starts from where its first drag amount began.
        if (change.id != pointer) lastOnScreen = onScreen - amount
        pointer = change.id
        updatePos?.invoke(position() + (onScreen - lastOnScreen))
        lastOnScreen = onScreen
    }
}
