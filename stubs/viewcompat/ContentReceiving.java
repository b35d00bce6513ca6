// Stands for androidx.core.view.ViewCompat.performReceiveContent: returns what the view left unhandled, or null.
package viewcompat;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ContentReceiving {
    private ContentReceiving() {}

    public static p1.g_2 receive(View view, p1.g_2 payload) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, payload.info);
        return remaining == null ? null : new p1.g_2(remaining);
    }
}
