// Stands in for androidx.core's ContentInfoCompat as built from its private platform wrapper (the constructor is package-private there).
package contentcompat

import contentimpl.PlatformContentInfo

class ContentPayload(@JvmField val compat: PlatformContentInfo)
