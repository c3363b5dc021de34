// Stands in for the Mobile Ads SDK's internal ad-request parcel zzm: its extras and the info and payload a request may carry (the SDK is a service not rebuilt here).
package com.google.android.gms.ads.internal.client

import android.os.Bundle

class zzm(
    @JvmField val extras: Bundle? = null,
    @JvmField val info: Any? = null,
    @JvmField val payload: Any? = null
)
