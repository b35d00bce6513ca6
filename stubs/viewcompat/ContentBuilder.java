// Stands for androidx.core.view.ContentInfoCompat.BuilderCompat: the builder of a content payload.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
