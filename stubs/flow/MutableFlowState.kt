package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** Stands for kotlinx.coroutines.flow.MutableStateFlow: the project's own state holders, each handing on to one. */
class MutableFlowState<T>(state: MutableStateFlow<T>) : MutableStateFlow<T> by state
