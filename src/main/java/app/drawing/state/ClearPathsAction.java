package app.drawing.state;

import java.util.List;

/**
 * Draw action holding the paths removed by a clear. Equality compares the whole list.
 */
public final class ClearPathsAction extends DrawAction {
    public final List paths;

    public ClearPathsAction(List paths) {
        H2.j_2.e(paths, "paths");
        this.paths = paths;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearPathsAction) || !H2.j_2.a(this.paths, ((ClearPathsAction) obj).paths)) {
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
