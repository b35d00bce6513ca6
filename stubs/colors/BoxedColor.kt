package colors

import androidx.compose.ui.graphics.Color

/** Stands for androidx.compose.ui.graphics.Color: a boxed colour ([value], its packed value) and Color's helpers on packed values: [equals], [toString], [copy] (alpha), [Black], [Transparent]. */
class BoxedColor(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is BoxedColor && other.value == value

    override fun hashCode() = value.hashCode()

    override fun toString() = toString(value)

    companion object {
        /** Color.Black, the pen's default colour. */
        @JvmField val Black: Long = Color.Black.value.toLong()

        /** Color.Transparent, the canvas colour. */
        @JvmField val Transparent: Long = Color.Transparent.value.toLong()

        @JvmStatic fun equals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

        @JvmStatic fun toString(color: Long): String = Color(color.toULong()).toString()

        @JvmStatic fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
