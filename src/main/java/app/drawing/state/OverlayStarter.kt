/*
 * Keeps the overlay layout in step with pen state: LayoutUpdater handles each uiStateFlow emission
 * in mode 0, and invoke stays suspended while it collects.
 */
package app.drawing.state

import android.view.WindowManager
import com.shezik.drawanywhere.MainService
import kotlinx.coroutines.CoroutineScope

internal class OverlayStarter(val service: MainService, val layoutParams: WindowManager.LayoutParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        service.viewModel.uiStateFlow.collect(LayoutUpdater(service, layoutParams, 0))
    }
}
