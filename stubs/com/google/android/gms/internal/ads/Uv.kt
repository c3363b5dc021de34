// Stands in for the ads SDK's internal banner supplier as R8 named it (Uv.j_5): hands out a banner loaded by the caller.
package com.google.android.gms.internal.ads

import bannerads.BannerAd

interface Uv {
    fun j_5(): BannerAd
}
