/*
 * Composable content lambda that draws the toolbar controls from the UiState captured at
 * construction. It builds a ControlsState from the state's orientation, and it passes
 * autoClearCanvas and visibleOnStart in the two flag slots of toolbarControls, next to the same
 * kinds of callbacks that ServiceToolbar uses.
 */
package app.drawing.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ToolbarRenderer implements Function2 {
    public final UiState uiState;
    public final Function1 onDrag;
    public final Function1 onMove;
    public final Function1 onRelease;
    public final Function0 onToggle;

    public ToolbarRenderer(final UiState uiState, final Function1 onDrag,
            final Function1 onMove, final Function1 onRelease, final Function0 onToggle) {
        this.uiState = uiState;
        this.onDrag = onDrag;
        this.onMove = onMove;
        this.onRelease = onRelease;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(final Object composer, final Object changedFlags) {
        Composer composer0 = (Composer) composer;
        int changed = (Integer) changedFlags;

        // Low bits 0b10 mean nothing changed and let the composer skip. For example, changed = 2
        // gives false for parametersChanged, while changed = 0 forces the body to run.
        if (composer0.shouldExecute((changed & 0b11) != 0b10, changed & 0b1)) {
            UiState uiState = this.uiState;
            // A new ControlsState is built on every run from the orientation alone.
            final ControlsState controlsState = new ControlsState(uiState.toolbarOrientation);
            final boolean autoClearCanvas = uiState.autoClearCanvas;
            final boolean visibleOnStart = uiState.visibleOnStart;
            ToolbarUi.toolbarControls(controlsState, onDrag, autoClearCanvas, onMove, visibleOnStart, this.onRelease, onToggle, composer0, 0);
        } else {
            // Skipping keeps the previously emitted controls in place.
            composer0.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
