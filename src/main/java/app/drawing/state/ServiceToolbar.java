/*
 * Composable content lambda that forwards seven captured toolbar values to
 * ToolbarUi.toolbarControls when Compose invokes it. Unlike ToolbarRenderer it has no skip check,
 * so every invocation recomposes the controls.
 */
package app.drawing.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ServiceToolbar implements Function2 {
    public final ControlsState serviceState;
    public final Function1 onDrag;
    public final boolean enabled;
    public final Function1 onMove;
    public final boolean visible;
    public final Function1 onRelease;
    public final Function0 onToggle;

    public ServiceToolbar(final ControlsState serviceState,
        final Function1 onDrag, final boolean enabled,
        final Function1 onMove, final boolean visible,
            final Function1 onRelease, final Function0 onToggle, final int _default) {
        this.serviceState = serviceState;
        this.onDrag = onDrag;
        this.enabled = enabled;
        this.onMove = onMove;
        this.visible = visible;
        this.onRelease = onRelease;
        this.onToggle = onToggle;
    }

    /**
     * The first argument must be a Composer, or the cast fails; the captured state, flags and
     * callbacks are passed through unchanged.
     */
    @Override
    public final Object invoke(final Object composer, final Object changedFlags) {
        Composer composer0 = (Composer) composer;

        // The flags come from updateChangedFlags(1). The incoming changedFlags value is never
        // read.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // enabled and visible go in the third and fifth slots, between the callbacks, matching
        // toolbarControls' parameter order.
        ToolbarUi.toolbarControls(serviceState, onDrag, enabled, onMove, visible, onRelease, onToggle, composer0, updatedFlags);

        return Unit.INSTANCE;
    }
}
