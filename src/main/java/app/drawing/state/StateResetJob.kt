package app.drawing.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class StateResetJob(val owner: ToolbarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        // The toolbar stays active for 3000 ms before it is set inactive.
        delay(3000L)
        // `update` changes only toolbarActive and keeps any other field changed in the meantime.
        owner.serviceStateMutable.update {
            ServiceState.`copy$default`(it, 0L, false, false, 3)
        }
    }
}
