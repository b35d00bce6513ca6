// Stands for kotlinx.coroutines.flow.Flow, whose collect it names j.
package S2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface d_2<T> : Flow<T> {
    suspend fun j(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) = j(collector)
}
