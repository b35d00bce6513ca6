// Stands for the toolbar drag's position tracker: it adds each drag amount to the toolbar's current position and reports the new one.
package tracking

import androidx.compose.ui.geometry.Offset

class PointerTracker(private val position: () -> Offset) {
    /** Set by the toolbar layout: takes the new position (an Offset). */
    @JvmField var updatePos: Function1<Any?, Any?>? = null

    fun drag(amount: Offset) {
        updatePos?.invoke(position() + amount)
    }
}
