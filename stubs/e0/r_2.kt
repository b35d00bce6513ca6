package e0

import androidx.compose.ui.graphics.Color

/** Stands for androidx.compose.ui.graphics.Color: a boxed colour ([a], its packed value) and Color's helpers on packed values. */
class r_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is r_2 && other.a == a

    override fun hashCode() = a.hashCode()

    override fun toString() = i(a)

    companion object {
        /** Color.Black, the pen's default colour. */
        @JvmField val e: Long = Color.Black.value.toLong()

        /** Color.Transparent, the canvas colour. */
        @JvmField val k: Long = Color.Transparent.value.toLong()

        @JvmField val m: Int = 0

        @JvmStatic fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

        @JvmStatic fun i(color: Long): String = Color(color.toULong()).toString()

        @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
