package app.drawing.state;

import java.util.List;

/**
 * One toolbar button. color and onClick may be null, and popupPages defaults to v2.s_2.d.
 */
public final class ToolbarButton {
    public final e0.r_2 color;
    public final String contentDescription;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String id;
    public final boolean isEnabled;
    public final G2.a_2 onClick;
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
        if (!H2.j_2.a(this.id, toolbarButton.id) || !H2.j_2.a(this.icon, toolbarButton.icon) || !H2.j_2.a(this.color, toolbarButton.color) || !H2.j_2.a(this.contentDescription, toolbarButton.contentDescription) || this.isEnabled != toolbarButton.isEnabled || !H2.j_2.a(this.onClick, toolbarButton.onClick) || !H2.j_2.a(this.popupPages, toolbarButton.popupPages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = (this.icon.hashCode() + (this.id.hashCode() * 31)) * 31;
        e0.r_2 buttonColor = this.color;
        // A null color or onClick contributes 0 to the hash.
        int hash = K1.b.d((this.contentDescription.hashCode() + ((iHashCode + (buttonColor == null ? 0 : Long.hashCode(buttonColor.a))) * 31)) * 31, 31, this.isEnabled);
        G2.a_2 clickHandler = this.onClick;
        return this.popupPages.hashCode() + ((hash + (clickHandler != null ? clickHandler.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "ToolbarButton(id=" + this.id + ", icon=" + this.icon + ", color=" + this.color + ", contentDescription=" + this.contentDescription + ", isEnabled=" + this.isEnabled + ", onClick=" + this.onClick + ", popupPages=" + this.popupPages + ")";
    }

    /**
     * Mask bits apply defaults: 4 sets color to null, 16 sets isEnabled to true, 32 sets onClick
     * to null, 64 sets popupPages to v2.s_2.d. For example, mask 116 keeps only id, icon and
     * contentDescription.
     */
    public ToolbarButton(String str, androidx.compose.ui.graphics.vector.ImageVector icon, e0.r_2 color, String str2, boolean z, G2.a_2 onClick, List list, int i) {
        list = (i & 64) != 0 ? v2.s_2.d : list;
        // contentDescription must be non-null. This is checked before any field is set.
        H2.j_2.e(str2, "contentDescription");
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
