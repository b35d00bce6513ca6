// Stands for the constructor of androidx.compose.ui.input.pointer.PointerInputChange, taking packed positions.
package pointerdata

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/**
 * The originalEventPosition argument is ignored in this stub, whereas compose-ui's internal
 * constructor keeps it on the change.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun pointerChange(
    id: Long, uptimeMillis: Long, position: Long, pressed: Boolean, pressure: Float, previousUptimeMillis: Long,
    previousPosition: Long, previousPressed: Boolean, type: PointerType, historical: List<HistoricalChange>,
    scrollDelta: Long, @Suppress("UNUSED_PARAMETER") originalEventPosition: Long,
): PointerInputChange {
    val change = PointerInputChange(
        PointerId(id), uptimeMillis, Offset(position), pressed, pressure, previousUptimeMillis,
        Offset(previousPosition), previousPressed, false, type, Offset(scrollDelta),
    )
    return if (historical.isEmpty()) change else change.copy(pressure = pressure, historical = historical, scrollDelta = Offset(scrollDelta))
}
