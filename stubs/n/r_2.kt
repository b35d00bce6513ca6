// Stands for androidx.compose.animation.core.AnimationVector: a vector of [b] floats, read by index with [a].
package n

class r_2(@JvmField val values: FloatArray) {
    fun b(): Int = values.size

    fun a(index: Int): Float = values[index]

    override fun equals(other: Any?) = other is r_2 && other.values.contentEquals(values)

    override fun hashCode() = values.contentHashCode()

    override fun toString() = values.joinToString(prefix = "AnimationVector(", postfix = ")")
}
