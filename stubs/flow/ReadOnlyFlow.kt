package flow

import kotlinx.coroutines.flow.StateFlow

/** Stands for kotlinx.coroutines.flow.ReadonlyStateFlow: a read-only view of [source]. */
class ReadOnlyFlow<T>(@JvmField val source: StateFlow<T>) : StateFlow<T> by source
