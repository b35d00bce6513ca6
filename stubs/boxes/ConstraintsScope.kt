// Stands for androidx.compose.foundation.layout.BoxWithConstraintsScope: its constraints (packed) and the density they are measured in.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package boxes

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity
import units.DensityScale

@OptIn(InternalComposeApi::class)
class ConstraintsScope(scope: BoxWithConstraintsScope, composer: Composer) {
    @JvmField val constraints: Long = scope.constraints.value

    @JvmField val density: DensityScale = DensityScale(composer.consume(LocalDensity))
}
