// Stands for androidx.core.view.ContentInfoCompat.Compat: getClip (c), getFlags (g), getWrapped (k), getSource (n).
package p1;

import android.content.ClipData;
import android.view.ContentInfo;

public interface f_2 {
    ClipData c();

    int g();

    ContentInfo k();

    int n();
}
