// Stands for kotlinx.coroutines.flow's StateFlowKt.MutableStateFlow ([a]) and FlowKt.first ([g]).
package S2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

object D_2 {
    @JvmStatic fun a(value: Any?): N_2 = N_2(MutableStateFlow(value))

    suspend fun <T> g(flow: Flow<T>): T = flow.first()
}
