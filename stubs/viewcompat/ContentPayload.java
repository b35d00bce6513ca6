// Stands for androidx.core.view.ContentInfoCompat: the payload, held as the real ContentInfoCompat in info.
package viewcompat;

import androidx.core.view.ContentInfoCompat;

public final class ContentPayload {
    public final ContentInfoCompat info;

    public ContentPayload(ContentCompat compat) {
        this.info = ContentInfoCompat.toContentInfoCompat(compat.getWrapped());
    }

    public ContentPayload(ContentInfoCompat info) {
        this.info = info;
    }

    @Override
    public String toString() { return info.toString(); }
}
