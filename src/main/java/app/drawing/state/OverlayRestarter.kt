/*
 * Keeps the overlay layout in step with service state: LayoutUpdater handles each serviceStateFlow
 * emission in mode 1, and invoke stays suspended while it collects.
 */
package app.drawing.state

import android.view.WindowManager
import com.shezik.drawanywhere.MainService
import kotlinx.coroutines.CoroutineScope

internal class OverlayRestarter(val service: MainService, val layoutParams: WindowManager.LayoutParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        service.viewModel.serviceStateFlow.collect(LayoutUpdater(service, layoutParams, 1))
    }
}
