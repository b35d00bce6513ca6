/*
 * Immutable description of one toolbar button: id, icon, an optional color, content description,
 * enabled flag, an optional click handler, and popup pages. The constructor that takes a mask
 * swaps in defaults bit by bit. equals and hashCode compare every field and treat a null color or
 * onClick as a valid value.
 */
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
    /**
     * equals compares this through the handler's own equals, so buttons rebuilt with a new handler
     * object count as different unless that handler overrides equals.
     */
    public final Function0 onClick;
    public final List popupPages;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolbarButton)) {
            return false;
        }
        ToolbarButton toolbarButton = (ToolbarButton) other;
        if (!Intrinsics.areEqual(this.id, toolbarButton.id) || !Intrinsics.areEqual(this.icon, toolbarButton.icon) || !Intrinsics.areEqual(this.color, toolbarButton.color) || !Intrinsics.areEqual(this.contentDescription, toolbarButton.contentDescription) || this.isEnabled != toolbarButton.isEnabled || !Intrinsics.areEqual(this.onClick, toolbarButton.onClick) || !Intrinsics.areEqual(this.popupPages, toolbarButton.popupPages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode uses id, icon and contentDescription without null checks, so all three must be
        // non-null for hashing to work.
        int idIconHash = (this.icon.hashCode() + (this.id.hashCode() * 31)) * 31;
        colors.BoxedColor buttonColor = this.color;
        // A null color hashes as 0, and any other color as the hash of its packed value; onClick
        // below follows the same rule.
        int hash = (((this.contentDescription.hashCode() + ((idIconHash + (buttonColor == null ? 0 : Long.hashCode(buttonColor.value))) * 31)) * 31) + Boolean.hashCode(this.isEnabled)) * 31;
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
    public ToolbarButton(String id, androidx.compose.ui.graphics.vector.ImageVector icon, colors.BoxedColor color, String contentDescription, boolean enabled, Function0 onClick, List popupPages, int mask) {
        // The mask is applied before any field is set. Bits 1, 2 and 8 are not read, so id, icon
        // and contentDescription always come from the arguments.
        popupPages = (mask & 64) != 0 ? EmptyList.INSTANCE : popupPages;
        // contentDescription must be non-null; this check runs after popupPages gets its default
        // and before any field is set.
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        color = (mask & 4) != 0 ? null : color;
        enabled = (mask & 16) != 0 ? true : enabled;
        onClick = (mask & 32) != 0 ? null : onClick;
        this.id = id;
        this.icon = icon;
        this.color = color;
        this.contentDescription = contentDescription;
        this.isEnabled = enabled;
        this.onClick = onClick;
        this.popupPages = popupPages;
    }
}
