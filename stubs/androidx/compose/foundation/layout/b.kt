// Stands for androidx.compose.foundation.layout.SizeKt: b/h are height/width, i/c are widthIn/heightIn (max); sizes in dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b {
    @JvmStatic fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun h(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** widthIn(max = maxWidth); Float.POSITIVE_INFINITY means no cap. */
    @JvmStatic fun i(modifier: Modifier, maxWidth: Float): Modifier = modifier.widthIn(max = maxWidth.dp)

    /** heightIn(max = maxHeight); Float.POSITIVE_INFINITY means no cap. */
    @JvmStatic fun c(modifier: Modifier, maxHeight: Float): Modifier = modifier.heightIn(max = maxHeight.dp)
}
