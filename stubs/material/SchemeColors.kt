// Stands for androidx.compose.material3.ColorScheme: wraps the theme's scheme; onSurface is its onSurface colour, packed.
package material

import androidx.compose.material3.ColorScheme

class SchemeColors(scheme: ColorScheme) {
    @JvmField val onSurface: Long = scheme.onSurface.value.toLong()
}
