package app.drawing.state

import com.shezik.drawanywhere.MainService
import kotlinx.coroutines.CoroutineScope

internal class PreferencesLoader(val service: MainService) : suspend (CoroutineScope) -> Pair<Any?, Any?> {
    override suspend fun invoke(value: CoroutineScope): Pair<Any?, Any?> {
        val preferencesMgr = service.preferencesMgr

        // The pen settings come first in the pair and the toolbar position second; callers depend on
        // that order.
        return Pair(preferencesMgr.readUiState(), preferencesMgr.readToolbarPosition())
    }
}
