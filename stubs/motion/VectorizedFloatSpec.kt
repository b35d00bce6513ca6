// Stands for androidx.compose.animation.core.VectorizedFloatAnimationSpec: each dimension runs the FloatAnimationSpec that [animations] gives for it.
package motion

import app.overlay.TaggedWrapper

/**
 * Each call in this stub returns a new FloatVector, unlike Compose's VectorizedFloatAnimationSpec,
 * which reuses one vector instance per result kind across calls.
 */
class VectorizedFloatSpec(private val animations: TaggedWrapper) {
    /** getDurationNanos: the longest of the dimensions. */
    fun getDurationNanos(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): Long {
        var duration = 0L
        for (i in 0 until initialValue.size()) {
            duration = maxOf(duration, animations.animationFor(i).getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
        }
        return duration
    }

    /** getEndVelocity */
    fun getEndVelocity(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector =
        FloatVector(FloatArray(initialValue.size()) { i -> animations.animationFor(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)) })

    /** getValueFromNanos */
    fun getValueFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector =
        FloatVector(FloatArray(initialValue.size()) { i -> animations.animationFor(i).getValueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)) })

    /** getVelocityFromNanos */
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector =
        FloatVector(FloatArray(initialValue.size()) { i -> animations.animationFor(i).getVelocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)) })
}
