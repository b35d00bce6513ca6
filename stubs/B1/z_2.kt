// Stands for androidx.compose.animation.core.VectorizedFloatAnimationSpec: each dimension runs the FloatAnimationSpec that [animations] gives for it.
package B1

import app.overlay.TaggedWrapper
import n.r_2

class z_2(private val animations: TaggedWrapper) {
    /** getDurationNanos: the longest of the dimensions. */
    fun b(initialValue: r_2, targetValue: r_2, initialVelocity: r_2): Long {
        var duration = 0L
        for (i in 0 until initialValue.b()) {
            duration = maxOf(duration, animations.t(i).getDurationNanos(initialValue.a(i), targetValue.a(i), initialVelocity.a(i)))
        }
        return duration
    }

    /** getEndVelocity */
    fun e(initialValue: r_2, targetValue: r_2, initialVelocity: r_2): r_2 =
        r_2(FloatArray(initialValue.b()) { i -> animations.t(i).getEndVelocity(initialValue.a(i), targetValue.a(i), initialVelocity.a(i)) })

    /** getValueFromNanos */
    fun f(playTimeNanos: Long, initialValue: r_2, targetValue: r_2, initialVelocity: r_2): r_2 =
        r_2(FloatArray(initialValue.b()) { i -> animations.t(i).getValueFromNanos(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i)) })

    /** getVelocityFromNanos */
    fun h(playTimeNanos: Long, initialValue: r_2, targetValue: r_2, initialVelocity: r_2): r_2 =
        r_2(FloatArray(initialValue.b()) { i -> animations.t(i).getVelocityFromNanos(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i)) })
}
