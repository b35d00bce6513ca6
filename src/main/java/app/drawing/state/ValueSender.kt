/*
 * Saves the current toolbar position: the serviceStateFlow value is read once, before the edit
 * begins, and SaveToolbarPosition writes it inside one DataStore edit.
 */
package app.drawing.state

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

internal class ValueSender(val owner: ToolbarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        val serviceState = owner.serviceStateFlow.value
        owner.preferencesMgr.context.dataStore.edit {
            app.drawing.state.SaveToolbarPosition(serviceState, null).invoke(it, null)
        }
    }
}
