package points

import androidx.compose.ui.geometry.Offset

/** Stands for a boxed androidx.compose.ui.geometry.Offset made from its packed value. */
object TimedPoint {
    @JvmStatic fun offset(packed: Long): Any = Offset(packed)
}
