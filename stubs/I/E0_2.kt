// Stands for androidx.compose.material3.Typography: wraps the theme's typography; k is its bodyMedium style.
package I

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

class E0_2(typography: Typography) {
    @JvmField val k: TextStyle = typography.bodyMedium
}
