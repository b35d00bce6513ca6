// Stands for compose-foundation's FlingCalculator: friction [a] and the physical coefficient [b_2] give a fling's duration and distance.
package d2

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class e(@JvmField val kind: Int) {
    @JvmField var a: Float = 0f

    @JvmField var b_2: Float = 0f

    private fun deceleration(velocity: Float): Double = ln(m.x_2.INFLECTION * abs(velocity) / (a * b_2))

    /** Milliseconds a fling at [velocity] lasts. */
    fun flingDuration(velocity: Float): Long = (1000.0 * exp(deceleration(velocity) / (m.x_2.a - 1.0))).toLong()

    /** Distance a fling at [velocity] travels, in pixels, signed like [velocity]. */
    fun flingDistance(velocity: Float): Float =
        (a * b_2 * exp(m.x_2.a / (m.x_2.a - 1.0) * deceleration(velocity))).toFloat() * Math.signum(velocity)
}
