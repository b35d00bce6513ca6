// Stands for a FlowCollector lambda that hands each value on to the [downstream] collector.
package flows

import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector(@JvmField val kind: Int, private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
