package app.drawing.state

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Suspends for each pointer event in the Main pass and runs the delegate after every one. It never
 * returns, so only cancelling the coroutine stops it.
 */
private class ScopeLoop(val delegate: () -> Unit) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        while(true) {
            (AwaitPointerEventScope::awaitPointerEvent)(scope, PointerEventPass.Main)
            delegate()
        }
    }
}

/** The toolbar's touch loop as an awaitPointerEventScope block: [delegate] runs after every event. */
internal fun scopeLoop(delegate: () -> Unit): suspend (AwaitPointerEventScope) -> Unit = ScopeLoop(delegate)
