// Stands for androidx.compose.animation.core.VectorizedFiniteAnimationSpec: isInfinite (a), getDurationNanos (b), getEndVelocity (e), getValueFromNanos (f), getVelocityFromNanos (h).
package n

interface i0_2<V> {
    fun a(): Boolean

    fun b(initialValue: V, targetValue: V, initialVelocity: V): Long

    fun e(initialValue: V, targetValue: V, initialVelocity: V): V

    fun f(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V

    fun h(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V
}
