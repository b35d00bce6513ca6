package app.drawing.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable style for one pen type: the type, a packed color, the stroke width and the alpha.
 */
public final class PenConfig {
    public final float alpha;
    public final long color;
    public final PenType penType;
    public final float width;

    public PenConfig(PenType penType, long j, float f, float f2) {
        Intrinsics.checkNotNullParameter(penType, "penType");
        this.penType = penType;
        this.color = j;
        this.width = f;
        this.alpha = f2;
    }

    /**
     * Mask bits keep current values: 2 keeps color, 4 keeps width, 8 keeps alpha. penType is
     * always kept. For example, mask 6 keeps color and width and takes the given alpha.
     */
    public static PenConfig copy$default(PenConfig penConfig, long j, float f, float f2, int i) {
        PenType penType = penConfig.penType;
        if ((i & 2) != 0) {
            j = penConfig.color;
        }
        if ((i & 4) != 0) {
            f = penConfig.width;
        }
        if ((i & 8) != 0) {
            f2 = penConfig.alpha;
        }
        Intrinsics.checkNotNullParameter(penType, "penType");
        return new PenConfig(penType, j, f, f2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PenConfig)) {
            return false;
        }
        PenConfig penConfig = (PenConfig) obj;
        // penType is an enum, so comparing references is enough.
        if (this.penType != penConfig.penType || !colors.BoxedColor.equals(this.color, penConfig.color) || Float.compare(this.width, penConfig.width) != 0 || Float.compare(this.alpha, penConfig.alpha) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.penType.hashCode() * 31;
        int i = colors.BoxedColor.hashCodeMarker;
        return Float.hashCode(this.alpha) + ((((iHashCode + Long.hashCode(this.color)) * 31) + Float.hashCode(this.width)) * 31);
    }

    /**
     * Mask bits 1, 2, 4 and 8 replace penType, color, width and alpha with Pen, colors.BoxedColor.Black, 5 and 1.
     * For example, mask 15 ignores every argument.
     */
    public PenConfig(PenType penType, long j, float f, float f2, int i) {
        this((i & 1) != 0 ? PenType.Pen : penType, (i & 2) != 0 ? colors.BoxedColor.Black : j, (i & 4) != 0 ? 5.0f : f, (i & 8) != 0 ? 1.0f : f2);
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
