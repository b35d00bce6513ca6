// Stands for androidx.compose.runtime.internal.ComposableLambda: a remembered composable lambda, handed on when the content is drawn.
package composables

import androidx.compose.runtime.internal.ComposableLambda

class ComposableContent(@JvmField val lambda: ComposableLambda)
