package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** Stands for kotlinx.coroutines.flow.StateFlowKt: [mutableState] is MutableStateFlow(value). */
object FlowFactory {
    @JvmStatic fun <T> mutableState(value: T): MutableFlowState<T> = MutableFlowState(MutableStateFlow(value))
}
