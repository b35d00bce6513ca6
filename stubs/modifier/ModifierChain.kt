// Stands for androidx.compose.ui.Modifier: a chain the project builds; every Modifier call is handed on to the real chain it holds.
package modifier

import androidx.compose.ui.Modifier

class ModifierChain(@JvmField val modifier: Modifier) : Modifier by modifier
