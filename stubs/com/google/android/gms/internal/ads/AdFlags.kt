// Stands in for the Mobile Ads SDK's internal flag definitions: the event-reporting flag, off by default (the SDK is a service not rebuilt here).
package com.google.android.gms.internal.ads

object AdFlags {
    class Flag(val defaultValue: Any)

    @JvmField
    val reportingFlag = Flag(false)
}
