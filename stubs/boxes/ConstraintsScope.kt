// Stands for androidx.compose.foundation.layout.BoxWithConstraintsScope: its constraints (packed) and the density they are measured in.
package boxes

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity
import units.DensityScale

@OptIn(InternalComposeApi::class)
class ConstraintsScope(scope: BoxWithConstraintsScope, composer: Composer) {
    /** The packed value of the scope's Constraints (a value class: its box's unbox-impl gives it). */
    @JvmField val constraints: Long = (scope.constraints as Any).let { it.javaClass.getMethod("unbox-impl").invoke(it) as Long }

    @JvmField val density: DensityScale = DensityScale(composer.consume(LocalDensity))
}
