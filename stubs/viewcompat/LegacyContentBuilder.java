// Stands for androidx.core.view.ContentInfoCompat.BuilderCompatImpl: the payload builder below API 31.
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class LegacyContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri uri) { linkUri = uri; }

    @Override
    public void setExtras(Bundle extras) { this.extras = extras; }

    /**
     * On API 31 and up this yields a platform-backed payload, unlike androidx.core's legacy
     * builder.
     */
    @Override
    public ContentPayload build() {
        return new ContentPayload(new ContentInfoCompat.Builder(clip, source).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build());
    }
}
