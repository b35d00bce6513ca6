// Stands for compose-foundation's FlingCalculator: friction [friction] and the physical coefficient [physicalCoeff] give a fling's duration and distance.
package physics

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class FlingCalculation(@JvmField val kind: Int) {
    @JvmField var friction: Float = 0f

    @JvmField var physicalCoeff: Float = 0f

    private fun deceleration(velocity: Float): Double = ln(SplineConstants.INFLECTION * abs(velocity) / (friction * physicalCoeff))

    /** Milliseconds a fling at [velocity] lasts. */
    fun flingDuration(velocity: Float): Long = (1000.0 * exp(deceleration(velocity) / (SplineConstants.DecelerationRate - 1.0))).toLong()

    /** Distance a fling at [velocity] travels, in pixels, signed like [velocity]. */
    fun flingDistance(velocity: Float): Float =
        (friction * physicalCoeff * exp(SplineConstants.DecelerationRate / (SplineConstants.DecelerationRate - 1.0) * deceleration(velocity))).toFloat() * Math.signum(velocity)
}
