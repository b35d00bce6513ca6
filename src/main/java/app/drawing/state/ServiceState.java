/*
 * Toolbar state for the service: the toolbar's position packed as one long holding two floats,
 * whether that position has been validated, and whether the toolbar is active. copy$default builds
 * a changed copy according to a mask, and the two-argument constructor supplies the defaults for a
 * new state.
 */
package app.drawing.state;

public final class ServiceState {
    /**
     * x's float bits sit in the high 32 bits and y's in the low 32 bits; SaveToolbarPosition
     * splits the value the same way.
     */
    public final long position;
    public final boolean positionValidated;
    public final boolean toolbarActive;

    public ServiceState(long position, boolean positionValidated, boolean toolbarActive) {
        this.position = position;
        this.positionValidated = positionValidated;
        this.toolbarActive = toolbarActive;
    }

    /**
     * Mask bits 1, 2 and 4 keep the current position, positionValidated and toolbarActive. For
     * example, mask 3 with toolbarActive false copies the position and the validation flag and
     * makes the toolbar inactive.
     */
    public static ServiceState copy$default(ServiceState serviceState, long position, boolean positionValidated, boolean toolbarActive, int mask) {
        if ((mask & 1) != 0) {
            position = serviceState.position;
        }
        if ((mask & 2) != 0) {
            positionValidated = serviceState.positionValidated;
        }
        if ((mask & 4) != 0) {
            toolbarActive = serviceState.toolbarActive;
        }
        serviceState.getClass();
        return new ServiceState(position, positionValidated, toolbarActive);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ServiceState) {
                ServiceState serviceState = (ServiceState) other;
                // Positions are compared as packed values through points.PackedOffsets.equals.
                if (points.PackedOffsets.equals(this.position, serviceState.position) && this.positionValidated == serviceState.positionValidated && this.toolbarActive == serviceState.toolbarActive) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over position, positionValidated and toolbarActive, in the order
        // that equals checks them.
        return Boolean.hashCode(this.toolbarActive) + (((Long.hashCode(this.position) * 31) + Boolean.hashCode(this.positionValidated)) * 31);
    }

    /**
     * Mask bit 1 swaps position for the default position. A state built here is never validated and
     * always starts active.
     */
    public ServiceState(int mask, long position) {
        // Default position packs x = 32 and y = 64 into one long
        this((mask & 1) != 0 ? (((long) Float.floatToRawIntBits(32.0f)) << 32) | (Float.floatToRawIntBits(64.0f) & 4294967295L) : position, false, true);
    }

    @Override
    public final String toString() {
        String positionString = points.PackedOffsets.toString(this.position);
        StringBuilder sb = new StringBuilder("ServiceState(toolbarPosition=");
        sb.append(positionString);
        sb.append(", positionValidated=");
        sb.append(this.positionValidated);
        sb.append(", toolbarActive=");
        sb.append(this.toolbarActive);
        sb.append(")");
        return sb.toString();
    }
}
