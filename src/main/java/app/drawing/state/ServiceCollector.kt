package app.drawing.state

import androidx.datastore.preferences.core.edit

private class ServiceCollector(val owner: ToolbarViewModel) : suspend (PenState) -> Unit {
    override suspend fun invoke(value: PenState) {
        // Each emitted PenState is written as its own DataStore edit.
        owner.preferencesMgr.context.dataStore.edit {
            app.drawing.state.SavePenSettings(value)
        }
    }
}
