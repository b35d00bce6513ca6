/*
 * Checks where the toolbar window sits and how it fades. Positions set through the view model are
 * clamped to the screen and copied to the window's layout params. The toolbar dims after idle time
 * and wakes on touch.
 */
package app

import com.shezik.drawanywhere.MainService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolbarWindowTest {
    /**
     * y's bits are masked because a negative y, such as -1f, has its sign bit extended when
     * widened to Long, and that would spill into x's half.
     */
    private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    private fun MainService.moveTo(x: Float, y: Float): Pair<Int, Int> {
        viewModel.updateToolbarPosition(packed(x, y))
        idle()
        return toolbarParams.x to toolbarParams.y
    }

    @Test
    fun clampKeepsWholeToolbarOnScreen() {
        val service = startApp().get()
        val screen = service.resources.displayMetrics
        // These are the largest x and y that keep the whole toolbar on screen.
        val maxX = screen.widthPixels - service.toolbarView.width
        val maxY = screen.heightPixels - service.toolbarView.height
        assertTrue(service.viewModel.serviceStateFlow.value.positionValidated)
        assertEquals(40 to 60, service.moveTo(40f, 60f))
        assertEquals(maxX to 60, service.moveTo(5000f, 60f))
        assertEquals(0 to maxY, service.moveTo(-30f, 9000f))
        // The stored position is the clamped one, packed (0, 0), not the requested (-1, -1).
        assertEquals(0 to 0, service.moveTo(-1f, -1f))
        assertEquals(packed(0f, 0f), service.viewModel.serviceStateFlow.value.position)
    }

    @Test
    fun toolbarFadesAfterThreeIdleSecondsAndTouchWakesIt() {
        val service = startApp().get()
        val state = service.viewModel.serviceStateFlow
        // The start saves the settings first and then restarts the timer (initialServiceUpdates).
        waitUntil { !state.value.toolbarActive }
        // An alpha of 0.5 marks the dimmed toolbar.
        idle(400)
        assertEquals(0.5f, service.toolbarView.alpha)
        tap(service.toolbarView, 2f, 2f)
        idle(400)
        assertTrue(state.value.toolbarActive)
        assertEquals(1f, service.toolbarView.alpha)
        // 2.8 seconds after the tap the toolbar is still active, and by 3.1 seconds it has faded.
        idle(2400)
        assertTrue(state.value.toolbarActive)
        idle(300)
        assertFalse(state.value.toolbarActive)
    }
}
