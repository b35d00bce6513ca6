// Stands for a FlowCollector lambda that hands each value on to the [downstream] collector.
package S2

import kotlinx.coroutines.flow.FlowCollector

class r_2(@JvmField val kind: Int, private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
