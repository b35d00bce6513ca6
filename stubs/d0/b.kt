package d0

import androidx.compose.ui.geometry.Offset

/** Stands for androidx.compose.ui.geometry.Offset's helpers on packed values: [b] is equals, [i] is toString. */
object b {
    @JvmStatic fun b(first: Long, second: Long): Boolean = Offset(first) == Offset(second)

    @JvmStatic fun i(offset: Long): String = Offset(offset).toString()
}
