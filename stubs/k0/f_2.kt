// Stands for androidx.compose.ui.graphics.vector.ImageVector: a toolbar icon, holding the real vector.
package k0

import androidx.compose.ui.graphics.vector.ImageVector

data class f_2(val vector: ImageVector)
