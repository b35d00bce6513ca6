// Stands for compose-ui's pointer events under one name (the event with its [pointers]; kind 24, the internal event with its [changes]) and for a Flow that [collect] collects.
package input

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MergedPointerEvent(@JvmField val kind: Int, @JvmField val changes: Any?, @JvmField val event: Any?) {
    @JvmField var pointers: List<*> = (event as? MergedPointerEvent)?.pointers ?: emptyList<Any?>()

    private var flow: Flow<Any?>? = null

    constructor(pointers: List<*>) : this(0, null, null) {
        this.pointers = pointers
    }

    constructor(flow: Flow<Any?>) : this(0, null, null) {
        this.flow = flow
    }

    suspend fun collect(collector: FlowCollector<Any?>) = flow!!.collect(collector)
}
