// Stands for androidx.compose.foundation.layout.SizeKt: height, width, and widthIn/heightIn (max); sizes in dp.
package modifiers

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SizeModifiers {
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** widthIn(max = maxWidth); Float.POSITIVE_INFINITY means no cap. */
    @JvmStatic fun widthIn(modifier: Modifier, maxWidth: Float): Modifier = modifier.widthIn(max = maxWidth.dp)

    /** heightIn(max = maxHeight); Float.POSITIVE_INFINITY means no cap. */
    @JvmStatic fun heightIn(modifier: Modifier, maxHeight: Float): Modifier = modifier.heightIn(max = maxHeight.dp)
}
