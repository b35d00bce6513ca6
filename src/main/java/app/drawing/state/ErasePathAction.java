/*
 * A DrawAction that records one PathWrapper removed by erasing. The wrapper must be non-null, and
 * equality, hashing and the text form depend on it alone.
 */
package app.drawing.state;

import kotlin.jvm.internal.Intrinsics;

public final class ErasePathAction extends DrawAction {
    public final PathWrapper pathWrapper;

    public ErasePathAction(PathWrapper pathWrapper) {
        Intrinsics.checkNotNullParameter(pathWrapper, "pathWrapper");
        this.pathWrapper = pathWrapper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two erase actions are equal when their wrappers are equal under PathWrapper.equals. That
        // includes the random id, so erase actions for separately built paths differ even when
        // their points and style match.
        if (!(other instanceof ErasePathAction) || !Intrinsics.areEqual(this.pathWrapper, ((ErasePathAction) other).pathWrapper)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.pathWrapper.hashCode();
    }

    @Override
    public final String toString() {
        return "ErasePath(pathWrapper=" + this.pathWrapper + ")";
    }
}
