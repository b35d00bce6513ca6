// Stands for androidx.compose.foundation.ScrollState: the project's handle on a remembered scroll state.
package scrolling

import androidx.compose.foundation.ScrollState

class ScrollPosition(@JvmField val state: ScrollState)
