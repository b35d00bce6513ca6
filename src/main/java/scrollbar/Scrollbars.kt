package scrollbar

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Thin scrollbars for the toolbar's scrolled content. */
object Scrollbars {
    /**
     * Draws a thumb along one edge while the content can scroll. It follows a scroll modifier, so it
     * draws in content coordinates: the visible part starts at the scroll value.
     */
    @JvmStatic
    fun withScrollbar(modifier: Modifier, position: ScrollState, vertical: Boolean): Modifier =
        modifier.drawWithContent {
            drawContent()
            val state = position
            val max = state.maxValue
            if (max <= 0 || max == Int.MAX_VALUE) return@drawWithContent
            val content = if (vertical) size.height else size.width
            val viewport = content - max
            if (viewport <= 0f) return@drawWithContent
            val thumb = viewport * viewport / content
            val start = state.value + state.value.toFloat() / max * (viewport - thumb)
            val thickness = 3.dp.toPx()
            val color = Color.Gray.copy(alpha = 0.6f)
            if (vertical) {
                drawRect(color, Offset(size.width - thickness, start), Size(thickness, thumb))
            } else {
                drawRect(color, Offset(start, size.height - thickness), Size(thumb, thickness))
            }
        }
}
