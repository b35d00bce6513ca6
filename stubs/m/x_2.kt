// Stands for compose-foundation's fling spline constants: a is the deceleration rate ln(0.78) / ln(0.9).
package m

import kotlin.math.ln

object x_2 {
    @JvmField val a: Double = ln(0.78) / ln(0.9)

    /** The spline's inflection point. */
    const val INFLECTION = 0.35
}
