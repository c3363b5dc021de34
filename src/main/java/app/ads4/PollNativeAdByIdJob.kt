package app.ads4

import android.app.Activity
import app.ads.state.EmptyState
import app.dorvavex.KeyPreload
import kotlinx.coroutines.flow.update

/**
 * Polls for a native ad from the preload queue for a single ad id.
 * Falls back to refreshAd when none is available.
 */
suspend fun pollNativeAdByIdJob(helper: NativeAdHelper, activity: Activity) {
    // pollOrAwaitAd may suspend. A missing entry or a null result falls through to refreshAd.
    val nativeAd = helper.cache.requests[KeyPreload(
        helper.request.c as String, helper.request.b
    )]?.pollOrAwaitAd()

    if (nativeAd != null) {
        helper.logInfo("pollOrAwaitAdNative")
        val adRequest = helper.request
        // The queue is copied with toList. A missing entry or queue counts as empty and also sets
        // EmptyState.
        val queue = helper.cache.requests[KeyPreload(
            adRequest.c as String, adRequest.b
        )]?.queue?.toList() ?: emptyList()
        if (queue.isEmpty()) {
            helper.stateHolder.update { EmptyState }
        }
        helper.bindNativeAd(nativeAd)
    } else {
        helper.refreshAd(activity)
    }
}
