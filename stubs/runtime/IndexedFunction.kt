// Stands for the toolbar drag's onDragEnd lambda: it hands the last change on to the project's callback.
package runtime

import androidx.compose.ui.input.pointer.PointerInputChange

class IndexedFunction(private val kind: Int, private val onDragEnd: Function1<Any?, Any?>) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        onDragEnd.invoke(change)
    }
}
