// Stand-in for the AzAds ad module's native ad request config as R8 placed it (In; not rebuilt here): format, first ad unit and whether ads may show; d = the native layouts per mediation, e = every ad unit, b = the layout id, c = the ad unit again.
package com.google.android.gms.internal.ads

import app.ads.state.NativeLayoutMediation

class In(val adFormat: Any?, val adUnitId: String, val canShowAds: Boolean) {
    @JvmField var d: List<NativeLayoutMediation> = emptyList()
    @JvmField var e: List<Any?> = emptyList()
    @JvmField var b: Int = 0
    @JvmField val c: Any? = adUnitId
}
