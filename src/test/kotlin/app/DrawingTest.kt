/*
 * Drives drawing through the running app. Each test starts the service with startApp and sends
 * touch sequences to the canvas window with drag. It then checks the strokes the controller holds,
 * the view model's pen state and, in one test, pixels of a snapshot. Erasing, the stylus button
 * and an empty stroke are checked the same way, against the controller's lists and flows.
 */
package app

import android.graphics.Color
import android.view.MotionEvent
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import app.drawing.state.PathWrapper
import app.drawing.state.PenType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingTest {
    /**
     * Six points at height y, with x running 100, 140 … 300, so line(300f) spans x 100..300 at y
     * 300.
     */
    private val line = { y: Float -> (0..5).map { 100f + it * 40f to y } }
    /**
     * Five points at x 150, from height from to height to. across(150f, 250f) gives 150, 175, 200,
     * 225, 250, so it crosses a line at y 200 but not one at y 400.
     */
    private val across = { from: Float, to: Float -> (0..4).map { 150f to from + (to - from) * it / 4 } }

    @Test
    fun penDragDrawsStrokeInPenStyle() {
        val service = startApp().get()
        val pen = service.viewModel.uiStateFlow.value.penConfig()
        drag(service.canvasView, line(300f))
        val stroke = service.controller.strokes.single()
        assertEquals(pen.color, stroke.color)
        assertEquals(pen.width, stroke.strokeWidth)
        assertEquals(pen.alpha, stroke.pathAlpha)
        assertEquals(6, stroke.pathPoints.size)
        idle(100)
        val png = snapshot(service.canvasView, "canvas-stroke")
        // x 200 lies on the stroke drawn at y 300, and y 500 was never drawn on.
        assertNotEquals(Color.TRANSPARENT, png.getPixel(200, 300))
        assertEquals(Color.TRANSPARENT, png.getPixel(200, 500))
    }

    @Test
    fun eraserRemovesOnlyTouchedStrokes() {
        val service = startApp().get()
        drag(service.canvasView, line(200f))
        drag(service.canvasView, line(400f))
        val kept = service.controller.strokes[1]
        service.viewModel.setPenType(PenType.StrokeEraser)
        idle()
        // This drag spans y 500..600 and meets neither stroke, so both stay.
        drag(service.canvasView, across(600f, 500f))
        assertEquals(2, service.controller.strokes.size)
        drag(service.canvasView, across(150f, 250f))
        assertEquals(listOf(kept), service.controller.strokes.toList())
        assertTrue(service.controller.eraserFlow.value.isEmpty())
    }

    @Test
    fun stylusButtonErasesForOneStrokeThenPenIsBack() {
        val service = startApp().get()
        drag(service.canvasView, line(200f))
        // The stylus button is held on the down and move events only, because drag lifts with no
        // button pressed.
        drag(service.canvasView, across(150f, 250f), MotionEvent.BUTTON_STYLUS_PRIMARY, MotionEvent.TOOL_TYPE_STYLUS)
        assertTrue(service.controller.strokes.isEmpty())
        assertEquals(PenType.Pen, service.viewModel.uiStateFlow.value.penType)
    }

    @Test
    fun emptyStrokeIsDroppedUnrecorded() {
        val service = startApp().get()
        val vm = service.viewModel
        // isDrawing is set as it would be during a drag, and an empty PathWrapper is added as the
        // last stroke before endStroke runs.
        vm.isDrawing = true
        service.controller.strokes.add(PathWrapper(mutableStateListOf<Offset>(), 0L, 5f, 1f))
        vm.endStroke()
        assertTrue(service.controller.strokes.isEmpty())
        assertEquals(false to false, service.controller.historyFlow.value)
    }
}
