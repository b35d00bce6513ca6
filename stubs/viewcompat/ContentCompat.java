// Stands for androidx.core.view.ContentInfoCompat.Compat: getClip, getFlags, getWrapped, getSource.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentCompat {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
