// Stands for androidx.core.view.ContentInfoCompat.BuilderCompat as the API-31 builder implements it: setLinkUri (m), setFlags (o).
package p1;

import android.net.Uri;

public interface c_2 extends viewcompat.ContentBuilder {
    void m(Uri uri);

    void o(int flags);

    @Override
    default void setLinkUri(Uri uri) { m(uri); }
}
