/*
 * Checks undo, redo and clear as a user reaches them. Toolbar buttons are found by test tag and
 * tapped at their centres, and strokes are drawn by dragging on the canvas. After each step the
 * controller's stroke list and the buttons' enabled state are compared.
 */
package app

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.drawing.state.PenType
import com.shezik.drawanywhere.MainService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private fun MainService.press(tag: String) {
        val bounds = boundsOfTag(toolbarView, tag)
        tap(toolbarView, bounds.center.x, bounds.center.y)
    }

    /**
     * Reads merged semantics; a button counts as enabled when its node carries no Disabled
     * property.
     */
    private fun enabled(view: ComposeView, tag: String) = (view.getChildAt(0) as RootForTest).semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true)
        .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        .config.getOrNull(SemanticsProperties.Disabled) == null

    private fun MainService.stroke(y: Float) = drag(canvasView, (0..4).map { 100f + it * 50f to y })

    @Test
    fun undoRedoAndClearThroughToolbar() {
        val service = startApp().get()
        val strokes = service.controller.strokes
        assertFalse(enabled(service.toolbarView, "undo") || enabled(service.toolbarView, "redo"))
        service.stroke(200f)
        service.stroke(400f)
        val (first, second) = strokes.toList()
        service.viewModel.setPenType(PenType.StrokeEraser)
        // At x 150 from y 150 to y 250 this crosses only the stroke at y 200, so only first is
        // erased.
        drag(service.canvasView, (0..4).map { 150f to 150f + it * 25f })
        assertEquals(listOf(second), strokes.toList())
        service.press("clear")
        assertTrue(strokes.isEmpty())

        // Undo walks back the clear, then the erase, then the drawing of second. Sets are compared
        // where the restored order is not checked.
        service.press("undo")
        assertEquals(listOf(second), strokes.toList())
        service.press("undo")
        assertEquals(setOf(first, second), strokes.toSet())
        service.press("undo")
        assertEquals(listOf(first), strokes.toList())
        assertTrue(enabled(service.toolbarView, "redo"))
        service.press("redo")
        assertEquals(setOf(first, second), strokes.toSet())

        // A new stroke drawn after an undo must leave redo disabled.
        service.viewModel.setPenType(PenType.Pen)
        service.stroke(600f)
        idle()
        assertFalse(enabled(service.toolbarView, "redo"))
    }

    @Test
    fun clearWithNoStrokesRecordsNothing() {
        val service = startApp().get()
        service.press("clear")
        assertEquals(false to false, service.controller.historyFlow.value)
    }
}
