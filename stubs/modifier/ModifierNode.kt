// Stands for androidx.compose.ui.Modifier.Node.
package modifier

import androidx.compose.ui.Modifier

abstract class ModifierNode : Modifier.Node()
