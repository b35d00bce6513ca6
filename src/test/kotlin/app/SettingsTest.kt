/*
 * Checks that settings and the toolbar position written to the data store come back when the
 * service starts again with keepSettings, and that unreadable stored values give way to defaults.
 * stored reads one snapshot of the store and finds a value by key name. This lets tests wait until
 * an edit has landed before destroying the service.
 */
package app

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.drawing.state.PenType
import app.drawing.state.SaveToolbarPositionReference
import app.drawing.state.ToolbarViewModel
import app.drawing.state.ServiceState
import app.drawing.state.ToolbarOrientation
import com.shezik.drawanywhere.MainService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun MainService.stored(name: String) = runBlocking { dataStore.data.first().asMap().entries.firstOrNull { it.key.name == name }?.value }

    @Test
    fun settingsAndPositionSurviveRestart() {
        val controller = startApp()
        val service = controller.get()
        val vm = service.viewModel
        // Changes the tool, the orientation, both start options and the Pen config (width 12,
        // alpha 0.5) in one update.
        vm.updateUiState { ui ->
            ui.copy(
                penType = PenType.StrokeEraser, toolbarOrientation = ToolbarOrientation.VERTICAL, autoClearCanvas = true, visibleOnStart = false,
                penConfigs = ui.penConfigs + (PenType.Pen to app.drawing.state.PenConfig(PenType.Pen, 0xFFFF0000L shl 32, 12f, 0.5f)),
            )
        }
        waitUntil { service.stored("Pen_width") == 12f && service.stored("visible_on_start") == false }
        // Packs x 100 into the high 32 bits and y 150 into the low 32 bits, as raw float bits.
        vm.updateToolbarPosition((100f.toRawBits().toLong() shl 32) or 150f.toRawBits().toLong())
        // Calls saveToolbarPosition on vm through SaveToolbarPositionReference; the wait below
        // confirms that the x value reached the store.
        SaveToolbarPositionReference(0, 8, ToolbarViewModel::class.java, vm, "saveToolbarPosition", "saveToolbarPosition()Lkotlinx/coroutines/Job;").invoke()
        waitUntil { service.stored("toolbar_position_x") == 100f }
        controller.destroy()

        // keepSettings stops startApp from dropping the shared data store, so the new service
        // reads what the first one saved.
        val restored = startApp(keepSettings = true).get()
        val ui = restored.viewModel.uiStateFlow.value
        assertEquals(PenType.StrokeEraser, ui.penType)
        assertEquals(ToolbarOrientation.VERTICAL, ui.toolbarOrientation)
        assertEquals(true, ui.autoClearCanvas)
        // With visibleOnStart off, the restarted canvas starts hidden and its window is GONE.
        assertFalse(ui.visibleOnStart || ui.canvasVisible)
        assertEquals(android.view.View.GONE, restored.canvasView.visibility)
        val pen = ui.penConfigs.getValue(PenType.Pen)
        assertEquals(listOf(0xFFFF0000L shl 32, 12f, 0.5f), listOf(pen.color, pen.width, pen.alpha))
        // The eraser's width was never set in this test and comes back as 50.
        assertEquals(50f, ui.penConfigs.getValue(PenType.StrokeEraser).width)
        assertEquals(listOf(100, 150), listOf(restored.toolbarParams.x, restored.toolbarParams.y))
    }

    @Test
    fun unknownOrMissingValuesFallBackToDefaults() {
        val first = startApp()
        // Clears the store and writes names that match no PenType or ToolbarOrientation value.
        runBlocking {
            first.get().dataStore.edit {
                it.clear()
                it[stringPreferencesKey("current_pen_type")] = "Marker"
                it[stringPreferencesKey("toolbar_orientation")] = "DIAGONAL"
            }
        }
        first.destroy()
        val service = startApp(keepSettings = true).get()
        val ui = service.viewModel.uiStateFlow.value
        // Each unknown or missing value gives its default: Pen, HORIZONTAL, visible on start and
        // no auto clear.
        assertEquals(listOf<Any>(PenType.Pen, ToolbarOrientation.HORIZONTAL, true, false), listOf(ui.penType, ui.toolbarOrientation, ui.visibleOnStart, ui.autoClearCanvas))
        assertEquals(ServiceState(1, 0L).position, runBlocking { service.preferencesMgr.readToolbarPosition() }.position)
    }
}
