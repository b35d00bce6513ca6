// Stands for androidx.compose.ui.unit.Density: b is its density.
package R0

import androidx.compose.ui.unit.Density

class c_2(@JvmField val density: Density) {
    fun b(): Float = density.density
}
