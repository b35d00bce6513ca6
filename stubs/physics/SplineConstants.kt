// Stands for compose-foundation's fling spline constants: DecelerationRate is the deceleration rate ln(0.78) / ln(0.9).
package physics

import kotlin.math.ln

object SplineConstants {
    @JvmField val DecelerationRate: Double = ln(0.78) / ln(0.9)

    /** The spline's inflection point. */
    const val INFLECTION = 0.35
}
