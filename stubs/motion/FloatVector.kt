// Stands for androidx.compose.animation.core.AnimationVector: a vector of [size] floats, read by index with [get].
package motion

class FloatVector(@JvmField val values: FloatArray) {
    fun size(): Int = values.size

    fun get(index: Int): Float = values[index]

    override fun equals(other: Any?) = other is FloatVector && other.values.contentEquals(values)

    override fun hashCode() = values.contentHashCode()

    override fun toString() = values.joinToString(prefix = "AnimationVector(", postfix = ")")
}
