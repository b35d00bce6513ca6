/*
 * Holds the drawn strokes and two stacks of DrawAction: actions for undo and undoneActions for
 * redo. Undo pops an action, reverses it on strokes and pushes it onto the redo stack; redo does
 * the opposite. Any erase that removes strokes empties the redo stack. After every change,
 * notifyHistoryChanged and notifyStrokesChanged republish the stacks' emptiness and a copy of the
 * strokes through StateFlows that the UI collects.
 */
package app.drawing.state

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The canvas content and its history: the strokes on screen, the actions that undo takes back and
 * those that redo applies again, and the eraser's trail while it erases.
 */
class ToolbarController {
    @JvmField val strokes = SnapshotStateList<PathWrapper>()
    @JvmField val undoneActions = mutableListOf<DrawAction>()
    private val actions = mutableListOf<DrawAction>()

    /**
     * eraseAt reads its width and fails while it is unset; notifyStrokesChanged skips publishing
     * it until it is set.
     */
    lateinit var penConfig: PenConfig

    private val penConfigState = MutableStateFlow<PenConfig?>(null)
    private val strokesState = MutableStateFlow<List<PathWrapper>>(emptyList())
    private val eraserState = MutableStateFlow<List<Offset>>(emptyList())
    private val historyState = MutableStateFlow(false to false)
    @JvmField val penConfigFlow = penConfigState.asStateFlow()
    @JvmField val strokesFlow = strokesState.asStateFlow()
    @JvmField val eraserFlow = eraserState.asStateFlow()
    /** Whether there is something to undo, and something to redo. */
    @JvmField val historyFlow = historyState.asStateFlow()

    /**
     * Records the action without clearing the redo stack or publishing anything; callers follow up
     * with notifyHistoryChanged.
     */
    fun pushAction(action: DrawAction) {
        actions.add(action)
    }

    fun notifyHistoryChanged() {
        historyState.value = actions.isNotEmpty() to undoneActions.isNotEmpty()
    }

    fun notifyStrokesChanged() {
        strokesState.value = strokes.toList()
        if (::penConfig.isInitialized) penConfigState.value = penConfig
    }

    /** Removes each stroke within the eraser's half width of [position] (a packed Offset), one ErasePathAction each. */
    fun eraseAt(position: Long) {
        val point = Offset(position)
        addTimedPoint(point)
        val radius = penConfig.width / 2f
        // Hits are collected first, so strokes is not modified while being filtered; each hit gets
        // its own ErasePathAction, so one undo restores one stroke.
        val hit = strokes.filter { path -> touches(path, point, radius) }
        if (hit.isEmpty()) return
        // Only an erase that actually removes a stroke drops the redo history; a miss leaves both
        // stacks untouched.
        undoneActions.clear()
        for (path in hit) {
            strokes.remove(path)
            pushAction(ErasePathAction(path))
        }
        notifyHistoryChanged()
        notifyStrokesChanged()
    }

    /** Adds [position] to the eraser's trail, which the canvas shows while erasing. */
    fun addTimedPoint(position: Offset) {
        eraserState.value = eraserState.value + position
    }

    fun clearEraserTrail() {
        eraserState.value = emptyList()
    }

    fun undo() {
        val action = actions.removeLastOrNull() ?: return
        when (action) {
            is AddPathAction -> strokes.remove(action.pathWrapper)
            is ErasePathAction -> strokes.add(action.pathWrapper)
            is ClearPathsAction -> @Suppress("UNCHECKED_CAST") strokes.addAll(action.paths as List<PathWrapper>)
        }
        undoneActions.add(action)
        notifyHistoryChanged()
        notifyStrokesChanged()
    }

    fun redo() {
        val action = undoneActions.removeLastOrNull() ?: return
        when (action) {
            is AddPathAction -> strokes.add(action.pathWrapper)
            is ErasePathAction -> strokes.remove(action.pathWrapper)
            is ClearPathsAction -> strokes.clear()
        }
        actions.add(action)
        notifyHistoryChanged()
        notifyStrokesChanged()
    }

    private fun touches(path: PathWrapper, point: Offset, radius: Float): Boolean {
        // A hit needs the point within the eraser's radius plus half the stroke's width: eraser
        // width 20 and stroke width 4 give a reach of 10 + 2 = 12.
        val reach = radius + path.strokeWidth / 2f
        val points = path.pathPoints
        if (points.size == 1) return ((points[0] as Offset) - point).getDistance() <= reach
        for (i in 1 until points.size) {
            if (distanceToSegment(point, points[i - 1] as Offset, points[i] as Offset) <= reach) return true
        }
        return false
    }

    private fun distanceToSegment(p: Offset, a: Offset, b: Offset): Float {
        val ab = b - a
        val lengthSquared = ab.x * ab.x + ab.y * ab.y
        // A zero-length segment would divide by zero, so it is measured as a point.
        if (lengthSquared == 0f) return (p - a).getDistance()
        // t is the projection of p onto ab, clamped to the segment: a=(0,0), b=(10,0), p=(5,3)
        // gives t=0.5 and distance 3; p=(15,0) gives t=1.5, clamped to 1, and distance 5.
        val t = (((p - a).x * ab.x + (p - a).y * ab.y) / lengthSquared).coerceIn(0f, 1f)
        return (p - (a + ab * t)).getDistance()
    }
}
