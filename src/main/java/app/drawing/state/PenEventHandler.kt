/*
 * Handles one pen gesture on the drawing surface. It waits for a press, picks a tool from the
 * stylus buttons and starts a stroke. It then passes each move of that same pointer to the view
 * model until the pointer is released.
 */
package app.drawing.state

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.positionChange

@Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
internal class PenEventHandler(val owner: ToolbarViewModel) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(value: AwaitPointerEventScope) {
        val event = value.awaitPointerEvent(PointerEventPass.Main)
        val firstChange = event.changes.firstOrNull()

        // An event with no change, or one that is not a press, returns at once and draws nothing.
        if (firstChange == null || !firstChange.pressed) return

        // Only stylus input reads its buttons, so touch and mouse input always count as None.
        val buttonMode = when(firstChange.type) {
            PointerType.Stylus -> {
                if (!event.buttons.isPrimaryPressed) {
                    if (!event.buttons.isSecondaryPressed) {
                        ToolbarButtonMode.None
                    } else {
                        ToolbarButtonMode.SecondaryButton
                    }
                } else if (!event.buttons.isSecondaryPressed) {
                    ToolbarButtonMode.PrimaryButton
                } else {
                    ToolbarButtonMode.Both
                }
            }
            else -> {
                ToolbarButtonMode.None
            }
        }

        val position = firstChange.position

        // Closes any stroke still open before this one starts.
        owner.endStroke()

        // Any pressed stylus button switches to the stroke eraser for this stroke
        val targetTool = if (buttonMode == ToolbarButtonMode.None) {
            owner.uiStateFlow.value.penType
        } else {
            PenType.StrokeEraser
        }

        // The current pen type is saved in owner.penType before setPenType overwrites it.
        if (targetTool != owner.uiStateFlow.value.penType) {
            owner.penType = owner.uiStateFlow.value.penType
            owner.setPenType(targetTool)
        }

        // An eraser stroke starts with a timed point at the press position. Any other tool adds a
        // PathWrapper that holds the press position and the pen's colour, width and alpha.
        if (owner.controller.penConfig.penType == PenType.StrokeEraser) {
            owner.controller.addTimedPoint(position)
        } else {
            val cfg = owner.controller.penConfig

            owner.controller.strokes.add(PathWrapper(
                mutableStateListOf(position),
                cfg.color,
                cfg.width,
                cfg.alpha
            ))
        }

        owner.isDrawing = true

        // Consuming the press keeps later passes from handling it again.
        firstChange.consume()
        try {
            while (true) {
                // Only the pointer that started the stroke is tracked; if that pointer's id is
                // missing or it is released, the loop ends.
                val change = value.awaitPointerEvent(PointerEventPass.Main).changes.firstOrNull { it.id == firstChange.id }

                if (change == null || !change.pressed) {
                    break
                }

                // Events without movement add no point and stay unconsumed.
                if (change.positionChange() != Offset.Zero) {
                    owner.addTimedPoint(change.position.packedValue)
                    change.consume()
                }
            }
        } finally {
            // Because it sits in finally, the stroke also ends when the coroutine is cancelled
            // mid-gesture.
            owner.endStroke()
        }
    }
}
