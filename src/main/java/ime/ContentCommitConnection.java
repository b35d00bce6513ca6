package ime;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import app.overlay.TaggedWrapper;

import snapshot.ViewReference;

import viewcompat.ContentBuilder;
import viewcompat.LegacyContentBuilder;

import android.view.View;

/**
 * Sends content committed by the IME to the ContentView held by callback, and falls back to the
 * wrapped connection.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final ViewReference callback;

    public ContentCommitConnection(final InputConnection ic, final ViewReference callback) {
        // The false argument makes the wrapper immutable, so its target cannot be replaced later.
        super(ic, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(final InputContentInfo inputContentInfo, final int flags, final Bundle opts) {
        TaggedWrapper p = inputContentInfo == null ? null : new TaggedWrapper(18,
                new TaggedWrapper(17, inputContentInfo));
        View view = this.callback.view;

        Bundle bundle = opts;
        // The permission must be granted before the content URI can be read. If the grant fails, the wrapped connection handles the
        // commit instead.
        if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfo) ((TaggedWrapper) p.value).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, flags, opts);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((TaggedWrapper) p.value).value;

            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // A copy is used so that adding the extra leaves the caller's opts unchanged.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }

        InputContentInfo inputContentInfo2 = (InputContentInfo) ((TaggedWrapper) p.value).value;
        ClipData clipData = new ClipData(inputContentInfo2.getDescription(), new ClipData.Item(inputContentInfo2.getContentUri()));

        ContentBuilder builder;
        // API 31 and later use the platform-backed builder. Older releases fill a legacy builder
        // with the same clip and source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new TaggedWrapper(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        } else {
            LegacyContentBuilder b = new LegacyContentBuilder();
            b.clip = clipData;
            b.source = ContentInfoCompat.SOURCE_INPUT_METHOD;
            builder = b;
        }

        builder.setLinkUri(inputContentInfo2.getLinkUri());
        builder.setExtras(bundle);

        // A null result from the view counts as handled. Any other result passes the commit on to
        // the wrapped connection.
        return (ViewCompat.performReceiveContent(view, builder.build().info) == null) || super.commitContent(inputContentInfo, flags, opts);
    }
}
