package app.drawing.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

private class StateResetJob(val owner: ToolbarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        // The hint stays visible for 3000 ms before it is cleared.
        delay(3000L)
        // `update` changes only showHint and keeps any other field changed in the meantime.
        owner.serviceStateMutable.update {
            it.copy(showHint = false)
        }
    }
}
