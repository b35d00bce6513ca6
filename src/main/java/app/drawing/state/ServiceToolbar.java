package app.drawing.state;

import functions.Lambda0;
import functions.Lambda1;
import functions.Lambda2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import unit.UnitValue;

/**
 * Re-invokes toolbarControls with the arguments it captured. The last constructor argument is not
 * stored.
 */
public final class ServiceToolbar implements Lambda2 {
    public final ControlsState serviceState;
    public final Lambda1 onDrag;
    public final boolean enabled;
    public final Lambda1 onMove;
    public final boolean visible;
    public final Lambda1 onRelease;
    public final Lambda0 onToggle;

    public ServiceToolbar(final ControlsState serviceState,
        final Lambda1 onDrag, final boolean enabled,
        final Lambda1 onMove, final boolean visible,
            final Lambda1 onRelease, final Lambda0 onToggle, final int _default) {
        this.serviceState = serviceState;
        this.onDrag = onDrag;
        this.enabled = enabled;
        this.onMove = onMove;
        this.visible = visible;
        this.onRelease = onRelease;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(final Object composer, final Object changedFlags) {
        Composer composer0 = (Composer) composer;

        // The flags come from updateChangedFlags(1). The incoming changedFlags value is never
        // read.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ToolbarUi.toolbarControls(serviceState, onDrag, enabled, onMove, visible, onRelease, onToggle, composer0, updatedFlags);

        return UnitValue.INSTANCE;
    }
}
