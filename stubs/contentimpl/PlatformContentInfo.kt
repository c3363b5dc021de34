// Stands in for androidx.core's private ContentInfoCompat.Compat31Impl: wraps the platform ContentInfo.
package contentimpl

import android.view.ContentInfo

class PlatformContentInfo(@JvmField val wrapped: ContentInfo)
