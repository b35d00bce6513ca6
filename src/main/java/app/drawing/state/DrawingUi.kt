/*
 * Renders the overlay's two windows from one ToolbarViewModel: DrawingCanvas paints the
 * controller's strokes and the eraser trail, and Toolbar hosts a ToolbarScreen inside a themed
 * BoxWithConstraints. Each stroke's Path is cached in the stroke's own state. It is rebuilt from
 * the stroke's points only when missing or flagged invalid, so unchanged strokes build no path per
 * frame. Colours arrive as Long values holding a Compose Color's packed bits and are turned back
 * with toULong.
 */
package app.drawing.state

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.flow.StateFlow
import tracking.PointerTracker

/** The two windows' composables: the drawing canvas and the toolbar. */
object DrawingUi {
    private const val TOOLBAR_SCREEN_KEY = -1263921467

    /**
     * Draws every stroke of the view model's controller (kept in [store]) over [color], and the
     * eraser's trail while erasing. A stroke's path is rebuilt only when its cache is marked invalid.
     */
    @JvmStatic
    @Composable
    fun DrawingCanvas(modifier: Modifier, store: ViewModelStore, color: Long) {
        val viewModel = remember(store) { ViewModelProvider.create(store)[ToolbarViewModel::class] }
        val controller = viewModel.controller
        // Collected as Compose state, so each new trail point redraws the canvas.
        val eraserTrail by controller.eraserFlow.collectAsState()
        Canvas(modifier.background(Color(color.toULong()))) {
            // strokes is a SnapshotStateList read inside the draw block, so adding or removing a
            // stroke invalidates the drawing; list order is paint order, later strokes on top.
            for (stroke in controller.strokes) drawStroke(stroke as PathWrapper)
            if (eraserTrail.isNotEmpty()) {
                drawPath(
                    pathOf(eraserTrail),
                    Color.Gray,
                    alpha = 0.5f,
                    style = Stroke(controller.penConfig.width, cap = StrokeCap.Round, join = StrokeJoin.Round),
                )
            }
        }
    }

    /**
     * Builds a polyline: moveTo the first point, then lineTo each later one; an empty list yields
     * an empty Path.
     */
    private fun pathOf(points: List<*>): Path = Path().apply {
        points.forEachIndexed { i, point ->
            val p = point as Offset
            if (i == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y)
        }
        // A single point still draws a round dot.
        if (points.size == 1) (points[0] as Offset).let { lineTo(it.x, it.y) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun DrawScope.drawStroke(stroke: PathWrapper) {
        // The path cache and the invalid flag live in the stroke as MutableState values, so this
        // draw pass reads and resets them in place.
        val cached = stroke.cachedPath as MutableState<Any?>
        val invalid = stroke.cachedPathInvalid as MutableState<Any?>
        var path = cached.value as Path?
        if (path == null || invalid.value == true) {
            // Runs only when no path is cached yet or the flag is exactly true; the flag is then
            // cleared so later frames reuse the path.
            path = pathOf(stroke.pathPoints as List<*>)
            cached.value = path
            invalid.value = false
        }
        drawPath(
            path,
            Color(stroke.color.toULong()),
            alpha = stroke.pathAlpha,
            style = Stroke(stroke.strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
        )
    }

    /** The toolbar window: a ToolbarScreen inside BoxWithConstraints, themed. */
    @JvmStatic
    @Composable
    fun Toolbar(viewModel: ToolbarViewModel, modifier: Modifier?) {
        @Suppress("UNCHECKED_CAST")
        val uiState = (viewModel.uiStateFlow as StateFlow<Any?>).collectAsState()
        // Remembered with the State object itself as key, which stays the same while its value
        // changes, so the screen below is not rebuilt on each UiState change; it reads
        // holder.value instead.
        val holder = remember(uiState) { uiState }
        val toolbarScroll = rememberScrollState()
        val penScroll = rememberScrollState()
        val view = LocalView.current
        // The tracker gets the toolbar's saved position from the service state on each call, and
        // the view's current on-screen origin from getLocationOnScreen.
        val tracker = remember(viewModel, view) {
            PointerTracker({ Offset(((viewModel.serviceStateFlow as StateFlow<*>).value as ServiceState).position) }) {
                IntArray(2).also { view.getLocationOnScreen(it) }.let { Offset(it[0].toFloat(), it[1].toFloat()) }
            }
        }
        val positions = remember { LinkedHashMap<Any?, Any?>() }
        val content = remember(viewModel, holder, tracker) {
            val screen = ToolbarScreen(toolbarScroll, penScroll, tracker, viewModel, holder, positions)
            composableOf<@Composable BoxWithConstraintsScope.() -> Unit>(composableLambdaInstance(TOOLBAR_SCREEN_KEY, true, screen))
        }
        MaterialTheme {
            BoxWithConstraints(modifier ?: Modifier, content = content)
        }
    }
}
