// Stands for androidx.compose.runtime.Composer.Companion: EMPTY is Composer.Empty, the value of an unfilled slot.
package runtime

import androidx.compose.runtime.Composer

object ComposerDefaults {
    @JvmField val EMPTY: Any = Composer.Empty
}
