// Stands for androidx.compose.animation.core.Spring's defaults: a is its default visibility threshold.
package n

import androidx.compose.animation.core.Spring

object g0_2 {
    @JvmField val a: Float = Spring.DefaultDisplacementThreshold
}
