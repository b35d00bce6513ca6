// Stands for androidx.core.view.ContentInfoCompat.BuilderCompat as the API-31 builder implements it: setLinkUri, setFlags.
package viewcompat;

import android.net.Uri;

public interface PlatformContentBuilder extends ContentBuilder {
    void setLinkUri(Uri uri);

    void setFlags(int flags);
}
