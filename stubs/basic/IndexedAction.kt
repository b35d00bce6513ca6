// Stands for detectDragGestures' shouldAwaitTouchSlop lambda: a drag starts only past the touch slop.
package basic

class IndexedAction(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = true
}
