// Stands for androidx.compose.material3.ColorScheme: wraps the theme's scheme; q is its onSurface colour, packed.
package I

import androidx.compose.material3.ColorScheme

class x_2(scheme: ColorScheme) {
    @JvmField val q: Long = scheme.onSurface.value.toLong()
}
