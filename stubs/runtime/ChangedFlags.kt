// Stands for androidx.compose.runtime.RecomposeScopeImplKt: update is updateChangedFlags.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package runtime

import androidx.compose.runtime.updateChangedFlags

object ChangedFlags {
    @JvmStatic fun update(flags: Int): Int = updateChangedFlags(flags)
}
