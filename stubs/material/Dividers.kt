// Stands for androidx.compose.material3.DividerKt's VerticalDivider and HorizontalDivider, with plain thickness (dp) and packed colour.
package material

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Dividers {
    @JvmStatic @Composable @NonSkippableComposable
    fun VerticalDivider(modifier: Modifier, thickness: Float, color: Long) {
        VerticalDivider(modifier, thickness.dp, Color(color.toULong()))
    }

    @JvmStatic @Composable @NonSkippableComposable
    fun HorizontalDivider(modifier: Modifier, thickness: Float, color: Long) {
        HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))
    }
}
