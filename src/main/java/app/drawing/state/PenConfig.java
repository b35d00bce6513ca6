/*
 * Immutable settings for one pen: its type, its color as a packed long, its stroke width and its
 * alpha. A constructor that takes a mask fills in defaults for each field whose bit is set.
 * copy$default makes a new config that keeps the old penType and, depending on the mask bits, the
 * old color, width or alpha.
 */
package app.drawing.state;

import kotlin.jvm.internal.Intrinsics;

public final class PenConfig {
    public final float alpha;
    public final long color;
    public final PenType penType;
    public final float width;

    public PenConfig(PenType penType, long color, float width, float alpha) {
        Intrinsics.checkNotNullParameter(penType, "penType");
        this.penType = penType;
        this.color = color;
        this.width = width;
        this.alpha = alpha;
    }

    /**
     * Mask bits 2, 4 and 8 keep the current color, width and alpha; bit 1 has no effect because
     * penType is kept in every case. For example, mask 6 with alpha 0.4 gives the same type, color
     * and width with alpha 0.4.
     */
    public static PenConfig copy$default(PenConfig penConfig, long color, float width, float alpha, int mask) {
        PenType penType = penConfig.penType;
        if ((mask & 2) != 0) {
            color = penConfig.color;
        }
        if ((mask & 4) != 0) {
            width = penConfig.width;
        }
        if ((mask & 8) != 0) {
            alpha = penConfig.alpha;
        }
        Intrinsics.checkNotNullParameter(penType, "penType");
        return new PenConfig(penType, color, width, alpha);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PenConfig)) {
            return false;
        }
        PenConfig penConfig = (PenConfig) other;
        // penType is compared by reference, color through colors.BoxedColor.equals, and the floats
        // through Float.compare.
        if (this.penType != penConfig.penType || !colors.BoxedColor.equals(this.color, penConfig.color) || Float.compare(this.width, penConfig.width) != 0 || Float.compare(this.alpha, penConfig.alpha) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows the same order as equals: type, color, width, then alpha, multiplying
        // by 31 at each step.
        int typeHash = this.penType.hashCode() * 31;
        return Float.hashCode(this.alpha) + ((((typeHash + Long.hashCode(this.color)) * 31) + Float.hashCode(this.width)) * 31);
    }

    /**
     * Mask bits 1, 2, 4 and 8 replace penType, color, width and alpha with Pen, colors.BoxedColor.Black, 5 and 1.
     * For example, mask 15 ignores every argument.
     */
    public PenConfig(PenType penType, long color, float width, float alpha, int mask) {
        this((mask & 1) != 0 ? PenType.Pen : penType, (mask & 2) != 0 ? colors.BoxedColor.Black : color, (mask & 4) != 0 ? 5.0f : width, (mask & 8) != 0 ? 1.0f : alpha);
    }

    @Override
    public final String toString() {
        String colorString = colors.BoxedColor.toString(this.color);
        StringBuilder sb = new StringBuilder("PenConfig(penType=");
        sb.append(this.penType);
        sb.append(", color=");
        sb.append(colorString);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(")");
        return sb.toString();
    }
}
