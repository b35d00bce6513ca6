/*
 * A DrawAction that records the list of paths removed when the canvas was cleared. Equality and
 * hash use the list's own equals and hashCode, so they depend on element order and on PathWrapper
 * equality.
 */
package app.drawing.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClearPathsAction extends DrawAction {
    /**
     * The list is stored as passed, not copied here, so later changes the caller makes to it show
     * in this action.
     */
    public final List paths;

    public ClearPathsAction(List paths) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        this.paths = paths;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearPathsAction) || !Intrinsics.areEqual(this.paths, ((ClearPathsAction) other).paths)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.paths.hashCode();
    }

    @Override
    public final String toString() {
        return "ClearPaths(paths=" + this.paths + ")";
    }
}
