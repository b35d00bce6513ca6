// Stands for compose-ui's PointerInputEventData: id a, uptime b_2, positions on screen c and local d (packed), down e, pressure f, type g, hover h, historical i, scroll delta j, original position k.
package q0

import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerType

class o_2(
    @JvmField val a: Long,
    @JvmField val b_2: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Boolean,
    @JvmField val f: Float,
    val g: PointerType = PointerType.Touch,
    @JvmField val h: Boolean = false,
    @JvmField val i: List<HistoricalChange> = emptyList(),
    @JvmField val j: Long = 0L,
    @JvmField val k: Long = d,
)
