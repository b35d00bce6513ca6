/*
 * Each test taps or slides controls in the toolbar window of a freshly started service. It then
 * checks the view model's uiStateFlow, the drawing controller and the canvas window's params.
 * Controls are found by test tag in unmerged semantics. press taps a node's centre and slide calls
 * its SetProgress action, and each is followed by an idle so the state change and recomposition
 * land before the asserts. Panels such as tool controls, the colour picker and settings must be
 * opened by their button before their sliders or toggles exist.
 */
package app.drawing.state

import android.view.View
import android.view.WindowManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.boundsOfTag
import app.drag
import app.idle
import app.startApp
import app.tap
import app.waitUntil
import com.shezik.drawanywhere.MainService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The toolbar window's jobs, driven from the app's own start by tapping its buttons. */
@RunWith(RobolectricTestRunner::class)
class ToolbarJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own started service, with
     * settings reset by startApp.
     */
    private val service: MainService = startApp().get()
    private val toolbar get() = service.toolbarView
    /**
     * Read afresh on each access, so asserts see the state after the last press.
     */
    private val ui get() = service.viewModel.uiStateFlow.value

    /** The data store is shared by the sandbox: settings saved by a test must land before the next one starts. */
    @After
    fun settle() = idle(1000)

    private fun nodes(view: ComposeView) =
        (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun node(tag: String): SemanticsNode = nodes(toolbar).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun has(tag: String) = nodes(toolbar).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Flattens every Text value in the toolbar, so labels such as a percentage or Quit can be
     * found.
     */
    private fun texts() = nodes(toolbar).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun press(tag: String) {
        val bounds = boundsOfTag(toolbar, tag)
        tap(toolbar, bounds.center.x, bounds.center.y)
        idle(300)
    }

    private fun slide(tag: String, value: Float) {
        // Sets the slider's value through its semantics action instead of dragging, so the exact
        // value reaches the state. The action must be present, or this throws.
        node(tag).config[SemanticsActions.SetProgress].action!!.invoke(value)
        idle(300)
    }

    private fun stroke() = drag(service.canvasView, listOf(100f to 100f, 140f to 120f, 180f to 160f, 220f to 200f))

    @Test
    fun showsBothButtonListsInARow() {
        // The left edges, taken in this order, must already be ascending, which puts these buttons
        // in one row in this order. Each button also has its id as content description.
        val ids = listOf("undo", "clear", "tool_controls", "color_picker", "passthrough", "redo", "settings")
        val xs = ids.map { boundsOfTag(toolbar, it).left }
        assertEquals(xs.sorted(), xs)
        for (id in ids) assertTrue(nodes(toolbar).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(id) })
    }

    @Test
    fun toolControlsChooseToolWidthAndAlpha() {
        // The width slider exists only while tool controls are open, and pressing tool_controls
        // again closes them.
        assertFalse(has("width"))
        press("tool_controls")
        slide("width", 30f)
        slide("alpha", 0.5f)
        assertEquals(30f, ui.penConfig().width)
        assertEquals(0.5f, ui.penConfig().alpha)
        // An alpha of 0.5 is shown as 50%.
        assertTrue("50%" in texts().joinToString())
        // The controller's pen config follows the UI change.
        assertEquals(30f, service.controller.penConfig.width)
        press("pen_type_StrokeEraser")
        assertEquals(PenType.StrokeEraser, ui.penType)
        press("tool_controls")
        assertFalse(has("width"))
    }

    @Test
    fun colorPickerSetsThePenColour() {
        press("color_picker")
        slide("brightness", 1f)
        slide("saturation", 1f)
        slide("hue", 240f)
        // The colour is stored as a Long holding the Color's bits, so toULong rebuilds the Color:
        // hue 240 at full saturation and brightness.
        assertEquals(Color.hsv(240f, 1f, 1f), Color(ui.penConfig().color.toULong()))
        stroke()
        // A stroke drawn afterwards carries that colour.
        assertEquals(Color.hsv(240f, 1f, 1f), Color(service.controller.strokes.last().color.toULong()))
    }

    @Test
    fun passthroughTogglesTouchesOnTheCanvas() {
        press("passthrough")
        assertTrue(ui.passthrough)
        assertTrue("passthrough" in ui.modes)
        // Passthrough sets FLAG_NOT_TOUCHABLE on the canvas window so touches go past it; the
        // second press clears both the flag and the mode.
        assertTrue(service.canvasParams.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        press("passthrough")
        assertFalse(ui.passthrough)
        assertFalse("passthrough" in ui.modes)
        assertEquals(0, service.canvasParams.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    @Test
    fun settingsToggleOrientationAndStartOptions() {
        press("settings")
        assertTrue("Quit" in texts())
        press("orientation")
        assertEquals(ToolbarOrientation.VERTICAL, ui.toolbarOrientation)
        val undo = boundsOfTag(toolbar, "undo")
        val clear = boundsOfTag(toolbar, "clear")
        // In vertical orientation, undo and clear share a left edge and clear sits below undo.
        assertEquals(undo.left, clear.left)
        assertTrue(clear.top > undo.top)
        val visible = ui.visibleOnStart
        press("visible_on_start")
        assertEquals(!visible, ui.visibleOnStart)
        press("orientation")
        assertEquals(ToolbarOrientation.HORIZONTAL, ui.toolbarOrientation)
    }

    @Test
    fun hidingTheCanvasClearsItWhenAutoClearIsOn() {
        stroke()
        press("settings")
        press("canvas_visible")
        assertFalse(ui.canvasVisible)
        assertEquals(View.GONE, service.canvasView.visibility)
        // Without auto clear, hiding the canvas keeps its stroke.
        assertEquals(1, service.controller.strokes.size)
        press("canvas_visible")
        press("auto_clear")
        assertTrue(ui.autoClearCanvas)
        // With auto clear on, hiding the canvas again empties it.
        press("canvas_visible")
        assertEquals(0, service.controller.strokes.size)
    }

    @Test
    fun quitStopsTheService() {
        press("settings")
        press("quit")
        // Quit stops the service, which shows up as the next stopped service on the application.
        val stopped = shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService
        assertEquals(MainService::class.java.name, stopped.component!!.className)
    }

    @Test
    fun dragHandleMovesTheToolbarAndSavesItsPlace() {
        val start = Offset(service.viewModel.serviceStateFlow.value.position)
        val handle = boundsOfTag(toolbar, "drag_handle").center
        // Eleven points, each moving 12 px right and 6 px down, give 120 by 60 in total; the
        // asserts only require more than 40 by 20.
        drag(toolbar, (0..10).map { handle.x + it * 12f to handle.y + it * 6f })
        idle(500)
        val moved = Offset(service.viewModel.serviceStateFlow.value.position)
        assertTrue(moved.x > start.x + 40f)
        assertTrue(moved.y > start.y + 20f)
        // The save runs on the data store's own thread: wait for it to land.
        waitUntil { Offset(runBlocking { service.preferencesMgr.readToolbarPosition() }.position) == moved }
    }
}
