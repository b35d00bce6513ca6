// Stands for androidx.compose.animation.core.VectorizedFiniteAnimationSpec: isInfinite, getDurationNanos, getEndVelocity, getValueFromNanos, getVelocityFromNanos.
package motion

interface FiniteVectorSpec<V> {
    /**
     * Abstract in this stub, unlike Compose's VectorizedFiniteAnimationSpec, where isInfinite is
     * always false.
     */
    fun isInfinite(): Boolean

    fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long

    fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V): V

    fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V
}
