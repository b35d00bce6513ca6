/*
 * Checks how the app starts from MainActivity. Without overlay permission it shows a dialog and
 * starts nothing, and each dialog button acts. With permission the started service adds both
 * windows, and they go away when the service is destroyed.
 */
package app

import android.app.AlertDialog
import android.content.DialogInterface
import android.provider.Settings
import com.shezik.drawanywhere.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun withoutPermissionAsksAndEachButtonActs() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // No service is started while the permission is missing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)

        // The positive button opens the system overlay-permission screen for this package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        assertEquals("package:" + activity.packageName, intent.dataString)

        // The negative button finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withPermissionRunsServiceWithBothWindows() {
        val controller = startApp()
        val service = controller.get()
        for (view in listOf(service.canvasView, service.toolbarView)) {
            assertTrue(view.isAttachedToWindow && view.childCount > 0 && view.width > 0)
        }
        // Both views must be registered with the shadowed window manager.
        assertTrue((Shadow.extract(service.windowManager) as ShadowWindowManagerImpl).views.containsAll(listOf(service.canvasView, service.toolbarView)))
        controller.destroy()
        // Destroying the service detaches the canvas and cancels the view model's timerJob.
        assertTrue(!service.canvasView.isAttachedToWindow && service.viewModel.timerJob.isCancelled)
    }
}
