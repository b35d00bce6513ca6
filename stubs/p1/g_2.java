// Stands for androidx.core.view.ContentInfoCompat: the payload, held as the real ContentInfoCompat in info.
package p1;

import androidx.core.view.ContentInfoCompat;

public final class g_2 {
    public final ContentInfoCompat info;

    public g_2(f_2 compat) {
        this.info = ContentInfoCompat.toContentInfoCompat(compat.k());
    }

    public g_2(ContentInfoCompat info) {
        this.info = info;
    }

    @Override
    public String toString() { return info.toString(); }
}
