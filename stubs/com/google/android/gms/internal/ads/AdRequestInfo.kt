// Stands in for the Mobile Ads SDK's internal request info: whether the ad was preloaded and its request parcel (the SDK is a service not rebuilt here).
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.internal.client.zzm

class AdRequestInfo(
    @JvmField val preloaded: Boolean,
    @JvmField val request: zzm
)
