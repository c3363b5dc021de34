// Stands in for androidx.core's private ContentInfoCompat.BuilderCompat interface.
package contentcompat

import android.net.Uri
import android.os.Bundle

interface ContentBuilder {
    fun setUri(uri: Uri?)

    fun setExtras(extras: Bundle?)

    fun setFlags(flags: Int)

    fun build(): ContentPayload
}
