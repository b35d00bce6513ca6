package flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Stands for kotlinx.coroutines.flow.onEach: [flow] with [action] run on each value before it is passed on. */
@Suppress("UNCHECKED_CAST")
class OnEachFlow(flow: Flow<*>, action: Function2<*, *, *>) : Flow<Any?> by (flow as Flow<Any?>).onEach(action as suspend (Any?) -> Unit)
