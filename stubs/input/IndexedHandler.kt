// Stands for the toolbar drag's onDrag lambda: it consumes the change and hands the drag amount to the tracker.
package input

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import tracking.PointerTracker

class IndexedHandler(private val kind: Int, private val tracker: PointerTracker?) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        tracker?.drag(change, dragAmount)
    }
}
