// Stands for androidx.compose.runtime.State: the project's holder of a snapshot state; reading it in composition observes it.
package runtime

import androidx.compose.runtime.State

class MutableStateHolder(state: State<Any?>) : State<Any?> by state
