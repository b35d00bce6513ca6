package points

import androidx.compose.ui.geometry.Offset

/** Stands for androidx.compose.ui.geometry.Offset's helpers on packed values: [equals] and [toString]. */
object PackedOffsets {
    @JvmStatic fun equals(first: Long, second: Long): Boolean = Offset(first) == Offset(second)

    @JvmStatic fun toString(offset: Long): String = Offset(offset).toString()
}
