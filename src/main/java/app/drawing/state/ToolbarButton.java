package app.drawing.state;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One toolbar button. color and onClick may be null, and popupPages defaults to EmptyList.INSTANCE.
 */
public final class ToolbarButton {
    public final colors.BoxedColor color;
    public final String contentDescription;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String id;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final List popupPages;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolbarButton)) {
            return false;
        }
        ToolbarButton toolbarButton = (ToolbarButton) obj;
        if (!Intrinsics.areEqual(this.id, toolbarButton.id) || !Intrinsics.areEqual(this.icon, toolbarButton.icon) || !Intrinsics.areEqual(this.color, toolbarButton.color) || !Intrinsics.areEqual(this.contentDescription, toolbarButton.contentDescription) || this.isEnabled != toolbarButton.isEnabled || !Intrinsics.areEqual(this.onClick, toolbarButton.onClick) || !Intrinsics.areEqual(this.popupPages, toolbarButton.popupPages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = (this.icon.hashCode() + (this.id.hashCode() * 31)) * 31;
        colors.BoxedColor buttonColor = this.color;
        // A null color or onClick contributes 0 to the hash.
        int hash = (((this.contentDescription.hashCode() + ((iHashCode + (buttonColor == null ? 0 : Long.hashCode(buttonColor.value))) * 31)) * 31) + Boolean.hashCode(this.isEnabled)) * 31;
        Function0 clickHandler = this.onClick;
        return this.popupPages.hashCode() + ((hash + (clickHandler != null ? clickHandler.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "ToolbarButton(id=" + this.id + ", icon=" + this.icon + ", color=" + this.color + ", contentDescription=" + this.contentDescription + ", isEnabled=" + this.isEnabled + ", onClick=" + this.onClick + ", popupPages=" + this.popupPages + ")";
    }

    /**
     * Mask bits apply defaults: 4 sets color to null, 16 sets isEnabled to true, 32 sets onClick
     * to null, 64 sets popupPages to EmptyList.INSTANCE. For example, mask 116 keeps only id, icon and
     * contentDescription.
     */
    public ToolbarButton(String str, androidx.compose.ui.graphics.vector.ImageVector icon, colors.BoxedColor color, String str2, boolean z, Function0 onClick, List list, int i) {
        list = (i & 64) != 0 ? EmptyList.INSTANCE : list;
        // contentDescription must be non-null. This is checked before any field is set.
        Intrinsics.checkNotNullParameter(str2, "contentDescription");
        color = (i & 4) != 0 ? null : color;
        z = (i & 16) != 0 ? true : z;
        onClick = (i & 32) != 0 ? null : onClick;
        this.id = str;
        this.icon = icon;
        this.color = color;
        this.contentDescription = str2;
        this.isEnabled = z;
        this.onClick = onClick;
        this.popupPages = list;
    }
}
