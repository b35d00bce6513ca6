/*
 * A DrawAction that records one PathWrapper being added to the drawing. Equality, hashing and the
 * text form depend on that wrapper alone, so two actions holding equal wrappers compare equal.
 */
package app.drawing.state;

import kotlin.jvm.internal.Intrinsics;

public final class AddPathAction extends DrawAction {
    public final PathWrapper pathWrapper;

    public AddPathAction(PathWrapper pathWrapper) {
        this.pathWrapper = pathWrapper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality falls to PathWrapper.equals, which compares id, points, both cache holders,
        // color, width and alpha.
        if ((other instanceof AddPathAction) && Intrinsics.areEqual(this.pathWrapper, ((AddPathAction) other).pathWrapper)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.pathWrapper.hashCode();
    }

    @Override
    public final String toString() {
        return "AddPath(pathWrapper=" + this.pathWrapper + ")";
    }
}
