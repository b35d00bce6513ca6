// Stands for androidx.compose.ui.unit.Density: toDp converts pixels to dp (as a plain Float).
package units

import androidx.compose.ui.unit.Density

class DensityScale(private val density: Density) {
    fun toDp(px: Int): Float = with(density) { px.toDp().value }
}
