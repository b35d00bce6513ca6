/*
 * One drawn stroke: its points in a snapshot list, its color, width and alpha, plus a
 * snapshot-state slot for a cached path and a flag marking that cache as stale. Each instance gets
 * a random UUID id when built. equals, hashCode and toString cover every field, including the id
 * and both state holders.
 */
package app.drawing.state;

import java.util.UUID;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.internal.Intrinsics;

public final class PathWrapper {
    /**
     * Starts as null. equals and hashCode use the holder object itself, not a snapshot of its
     * content.
     */
    public final MutableState cachedPath;
    /**
     * Starts as TRUE, so a new wrapper reports its cache as stale until something clears the flag.
     */
    public final MutableState cachedPathInvalid;
    public final long color;
    public final String id;
    public final float pathAlpha;
    public final SnapshotStateList pathPoints;
    public final float strokeWidth;

    public PathWrapper(SnapshotStateList points, long color, float strokeWidth, float pathAlpha) {
        // A fresh UUID for each instance means two wrappers built from the same points, color,
        // width and alpha are still unequal.
        String newId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(newId, "toString(...)");
        this.id = newId;
        this.pathPoints = points;
        // Under structuralEqualityPolicy, writing a value equal to the current one does not count
        // as a change for snapshot observers.
        this.cachedPath = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.cachedPathInvalid = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.pathAlpha = pathAlpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PathWrapper)) {
            return false;
        }
        PathWrapper pathWrapper = (PathWrapper) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (!Intrinsics.areEqual(this.id, pathWrapper.id) || !Intrinsics.areEqual(this.pathPoints, pathWrapper.pathPoints) || !Intrinsics.areEqual(this.cachedPath, pathWrapper.cachedPath) || !Intrinsics.areEqual(this.cachedPathInvalid, pathWrapper.cachedPathInvalid) || !colors.BoxedColor.equals(this.color, pathWrapper.color) || Float.compare(this.strokeWidth, pathWrapper.strokeWidth) != 0 || Float.compare(this.pathAlpha, pathWrapper.pathAlpha) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over id, points, cachedPath, cachedPathInvalid, color, width and
        // alpha, the same fields that equals compares.
        int pointsHash = (this.pathPoints.hashCode() + (this.id.hashCode() * 31)) * 31;
        MutableState path = this.cachedPath;
        int cacheHash = (this.cachedPathInvalid.hashCode() + ((path.hashCode() + pointsHash) * 31)) * 31;
        return Float.hashCode(this.pathAlpha) + ((((cacheHash + Long.hashCode(this.color)) * 31) + Float.hashCode(this.strokeWidth)) * 31);
    }

    @Override
    public final String toString() {
        String colorString = colors.BoxedColor.toString(this.color);
        StringBuilder sb = new StringBuilder("PathWrapper(id=");
        sb.append(this.id);
        sb.append(", points=");
        sb.append(this.pathPoints);
        sb.append(", _cachedPath=");
        sb.append(this.cachedPath);
        sb.append(", cachedPathInvalid=");
        sb.append(this.cachedPathInvalid);
        sb.append(", color=");
        sb.append(colorString);
        sb.append(", width=");
        sb.append(this.strokeWidth);
        sb.append(", alpha=");
        sb.append(this.pathAlpha);
        sb.append(")");
        return sb.toString();
    }
}
