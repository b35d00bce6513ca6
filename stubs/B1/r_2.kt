// Stands for compose-ui's pointer events under one name (the event with its pointers in [e]; kind 24, the internal event with its [changes]) and for a Flow that [j] collects.
package B1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class r_2(@JvmField val kind: Int, @JvmField val changes: Any?, @JvmField val event: Any?) {
    @JvmField var e: List<*> = (event as? r_2)?.e ?: emptyList<Any?>()

    private var flow: Flow<Any?>? = null

    constructor(pointers: List<*>) : this(0, null, null) {
        e = pointers
    }

    constructor(flow: Flow<Any?>) : this(0, null, null) {
        this.flow = flow
    }

    suspend fun j(collector: FlowCollector<Any?>) = flow!!.collect(collector)
}
