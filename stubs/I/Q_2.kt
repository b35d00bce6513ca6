// Stands for androidx.compose.material3.DividerKt: e is VerticalDivider and c is HorizontalDivider, with plain thickness (dp) and packed colour.
package I

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Q_2 {
    @JvmStatic @Composable @NonSkippableComposable
    fun e(modifier: Modifier, thickness: Float, color: Long) {
        VerticalDivider(modifier, thickness.dp, Color(color.toULong()))
    }

    @JvmStatic @Composable @NonSkippableComposable
    fun c(modifier: Modifier, thickness: Float, color: Long) {
        HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))
    }
}
