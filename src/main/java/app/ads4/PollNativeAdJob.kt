package app.ads4

import android.app.Activity
import app.ads.state.EmptyState
import app.dorvavex.KeyPreloadList
import kotlinx.coroutines.flow.update

/**
 * Polls for a native ad from the preload queue for the request's ad id list.
 * Falls back to refreshAd when none is available.
 */
suspend fun pollNativeAdJob(helper: NativeAdHelper, activity: Activity) {
    // pollOrAwaitAd may suspend. A missing entry or a null result falls through to refreshAd.
    val nativeAd = helper.cache.requests[KeyPreloadList(
        helper.request.e as List<*>, helper.request.b
    )]?.pollOrAwaitAd()

    if (nativeAd != null) {
        helper.logInfo("pollOrAwaitAdNativeList")
        val adRequest = helper.request
        // EmptyState is set before binding once no cached ads remain for this key and list.
        if (helper.cache.getAds(adRequest.b, adRequest.e as List<*>).isEmpty()) {
            helper.stateHolder.update { EmptyState }
        }
        helper.bindNativeAd(nativeAd)
    } else {
        helper.refreshAd(activity)
    }
}
