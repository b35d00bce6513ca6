// Stands for the callback of androidx.core's InputConnectionCompat.createWrapper: it holds the view that receives committed content.
package snapshot;

import android.view.View;

public final class ViewReference {
    public final View view;

    public ViewReference(View view) {
        this.view = view;
    }
}
