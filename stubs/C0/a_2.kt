// Stands for androidx.core's API-31 outlines of android.view.ContentInfo.Builder: the constructor (h), setLinkUri (z), setFlags (y), setExtras (A).
package C0

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object a_2 {
    @JvmStatic fun h(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic fun z(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    @JvmStatic fun y(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic fun A(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}
