package app.drawing.state

import androidx.datastore.preferences.core.edit

internal class ServiceCollector(val owner: ToolbarViewModel) : suspend (UiState) -> Unit {
    override suspend fun invoke(value: UiState) {
        // Each emitted UiState is written as its own DataStore edit.
        owner.preferencesMgr.context.dataStore.edit {
            app.drawing.state.SavePenSettings(value, null).invoke(it, null)
        }
    }
}
