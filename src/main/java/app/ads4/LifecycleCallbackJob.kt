/*
 * Keeps the helper's ad callback registered with its preload cache entry only between start and
 * stop, and adjusts the ad views on create and resume. Each call handles one lifecycle event and
 * reads all its state from the helper.
 */
package app.ads4

import androidx.lifecycle.Lifecycle
import app.dorvavex.KeyPreload
import app.dorvavex.KeyPreloadList

/**
 * Handles lifecycle events of the ad host.
 * Registers the ad callback with the preload buffer on start and removes it on stop,
 * hides the ad views on create and shows the ad on resume.
 */
fun lifecycleCallbackJob(event: Lifecycle.Event, helper: NativeAdHelper) {
    // Start and stop build the same key from the same request fields, so the callback added on
    // start is the one removed on stop.
    when (event) {
        Lifecycle.Event.ON_START -> {
            // With useList the cache entry is keyed by the request's e list plus b, otherwise by c
            // plus b; when no entry exists under that key, the ?. call skips the add.
            if (helper.useList) {
                val cache = helper.cache
                val adRequest = helper.request
                val buffer = cache.requests[KeyPreloadList(adRequest.e as List<*>, adRequest.b)]?.buffer
                buffer?.add(helper.adCallback)
            } else {
                val cache = helper.cache
                val adRequest = helper.request
                val buffer = cache.requests[KeyPreload(adRequest.c as String, adRequest.b)]?.buffer
                buffer?.add(helper.adCallback)
            }
        }
        Lifecycle.Event.ON_STOP -> {
            if (helper.useList) {
                val cache = helper.cache
                val adRequest = helper.request
                val buffer = cache.requests[KeyPreloadList(adRequest.e as List<*>, adRequest.b)]?.buffer
                buffer?.remove(helper.adCallback)
            } else {
                val cache = helper.cache
                val adRequest = helper.request
                val buffer = cache.requests[KeyPreload(adRequest.c as String, adRequest.b)]?.buffer
                buffer?.remove(helper.adCallback)
            }
        }
        else -> {}
    }

    // ON_CREATE and ON_RESUME are handled after the when, whose else branch ignores them.
    if (event == Lifecycle.Event.ON_CREATE) {
        if (!helper.checkAdState()) {
            helper.adContainer?.let { helper.setViewVisible(it, false) }
            helper.shimmerLayout?.let { helper.setViewVisible(it, false) }
        }
    }

    if (event == Lifecycle.Event.ON_RESUME) {
        // The ad is shown on resume only when the helper is not loading and its resumed flag is
        // set; otherwise nothing happens here.
        if (!helper.isLoadingState() && helper.resumed.get()) {
            helper.showAd()
        }
    }
}
