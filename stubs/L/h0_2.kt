package L

import androidx.compose.runtime.MutableState

/** Stands for androidx.compose.runtime.MutableState: the project's own holders, each handing on to a snapshot state. */
class h0_2<T>(state: MutableState<T>) : MutableState<T> by state
