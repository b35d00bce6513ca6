/*
 * Saves the pen settings and then the toolbar position as two separate DataStore edits, each using
 * a value read just before it. initialServiceUpdates runs only after both suspending edits have
 * returned.
 */
package app.drawing.state

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

internal class ViewModelCollector(val owner: ToolbarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        val penState = owner.uiStateFlow.value
        owner.preferencesMgr.context.dataStore.edit {
            app.drawing.state.SavePenSettings(penState, null).invoke(it, null)
        }

        val serviceState = owner.serviceStateFlow.value
        owner.preferencesMgr.context.dataStore.edit {
            app.drawing.state.SaveToolbarPosition(serviceState, null).invoke(it, null)
        }

        owner.initialServiceUpdates()
    }
}
