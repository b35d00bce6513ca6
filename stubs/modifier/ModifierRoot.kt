// Stands for androidx.compose.ui.Modifier.Companion: EMPTY is the empty Modifier.
package modifier

import androidx.compose.ui.Modifier

object ModifierRoot {
    @JvmField val EMPTY: ModifierChain = ModifierChain(Modifier)
}
