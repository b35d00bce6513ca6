// Stands for androidx.compose.ui.Modifier.Companion: a is the empty Modifier.
package X

import androidx.compose.ui.Modifier

object j_2 {
    @JvmField val a: Modifier = Modifier
}
