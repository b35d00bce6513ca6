// Stands for androidx.compose.foundation.layout.SizeKt: c (field) is fillMaxSize(), b/h are height/width, i/c are widthIn/heightIn (max), j is wrapContentSize; sizes in dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modifier.ModifierChain

object b {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun b(modifier: Modifier, height: Float): ModifierChain = ModifierChain(modifier.height(height.dp))

    @JvmStatic fun h(modifier: Modifier, width: Float): ModifierChain = ModifierChain(modifier.width(width.dp))

    /** widthIn(max = maxWidth); Float.POSITIVE_INFINITY means no cap. */
    @JvmStatic fun i(modifier: Modifier, maxWidth: Float): ModifierChain = ModifierChain(modifier.widthIn(max = maxWidth.dp))

    /** heightIn(max = maxHeight); Float.POSITIVE_INFINITY means no cap. */
    @JvmStatic fun c(modifier: Modifier, maxHeight: Float): ModifierChain = ModifierChain(modifier.heightIn(max = maxHeight.dp))

    /** wrapContentSize with its defaults (the mask marks both arguments as defaulted). */
    @JvmStatic fun j(modifier: Modifier, mask: Int): ModifierChain = ModifierChain(modifier.wrapContentSize())
}
