// Stands for compose-ui's PointerInputEventData: id, uptime, positionOnScreen and local position (packed), down, pressure, type, activeHover, historical, scrollDelta, originalEventPosition.
package pointerdata

import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerType

class PointerEventData(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val position: Long,
    @JvmField val down: Boolean,
    @JvmField val pressure: Float,
    val type: PointerType = PointerType.Touch,
    @JvmField val activeHover: Boolean = false,
    @JvmField val historical: List<HistoricalChange> = emptyList(),
    @JvmField val scrollDelta: Long = 0L,
    @JvmField val originalEventPosition: Long = position,
)
