package e0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Stands for androidx.compose.ui.graphics.ColorKt: packed colour to ARGB int ([u]). */
object n_2 {
    @JvmStatic fun u(color: Long): Int = Color(color.toULong()).toArgb()
}
