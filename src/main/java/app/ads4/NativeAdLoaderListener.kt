/*
 * Routes ad callbacks to one of four targets chosen by the integer type, casting target to what
 * that branch expects, so a mismatched type and target throws ClassCastException. A callback whose
 * type has no branch does nothing. In the preload queue branch, success and failure callbacks
 * share requestCount, bufferCount and inProgress, so both kinds of callback count toward
 * completion.
 */
package app.ads4

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.ads.BaseAdListener
import app.ads.interstitial.InterstitialListener
import ads.interstitial.InterstitialManager
import app.ads.model.AdError
import admodel.ApInterstitialAd
import app.ads.ApNativeAd
import app.dorvavex.Consume
import app.dorvavex.NativeAdPreloadQueue
import app.dorvavex.PreloadDone
import com.bridaren.casttotv.presentation.ui.home.MainActivity
import kotlinx.coroutines.launch

/**
 * Ad listener whose behaviour depends on [type]:
 *
 * - Type 0 ([NativeAdHelper]):
 *   - onNativeAdLoaded → bindNativeAd while resumed
 *   - onAdFailedToLoad → emit the failed state while resumed and nothing is pending
 *   - onAdOpened → log only
 *
 * - Type 1 ([NativeAdPreloadQueue]):
 *   - onNativeAdLoaded / onNativeAdLoadedNext → addLast / addFirst + Consume
 *   - onAdFailedToLoad → count the request, mark done once all requests finished
 *
 * - Type 2 ([MainActivity]) with the interstitial:
 *   - onInterstitialLoaded → store the ad, reset the flag
 *   - onAdFailedToLoad → set the flag and load the interstitial again
 *
 * - Type 3 (callback):
 *   - onAdClosed → update lastShownTime, set canShowAdFlag
 *   - onAdFailedToShow → set canShowAdFlag
 *   - onNextAction → invoke the callback
 */
class NativeAdLoaderListener(
    val target: Any,
    val type: Int,
) : BaseAdListener() {
    /**
     * For type 0 the failed state is emitted on the owner's lifecycleScope only while resumed and
     * only when pending is null; when not resumed, the failure is just logged as a warning.
     */
    override fun onAdFailedToLoad(error: AdError) {
        when (type) {
            0 -> {
                AdManager.getInstance()
                val helper = target as NativeAdHelper
                Log.v("NativeAdHelper", "onAdFailedToLoad : " + helper.request.c as String)
                if (helper.resumed.get()) {
                    if (helper.pending == null) {
                        helper.owner.lifecycleScope.launch {
                            emitFailedStateJob(helper)
                        }
                    }
                    helper.logInfo("onAdFailedToLoad")
                } else {
                    helper.logWarn("onAdFailedToLoad")
                }
            }
            // A failure counts as a finished request but adds nothing to the queue and sends no
            // Consume. Example: with bufferCount 3 and requestCount 2, 2 ≤ 3 holds and the
            // increment gives 3, so PreloadDone is sent and inProgress is cleared; with
            // requestCount 4 nothing happens.
            1 -> {
                val queue = target as NativeAdPreloadQueue
                val count = queue.requestCount.get()
                if (count <= queue.bufferCount.get() && queue.requestCount.incrementAndGet() == queue.bufferCount.get()) {
                    queue.onUpdate(PreloadDone)
                    queue.inProgress.set(false)
                }
            }
            // isShowingAd is set before the interstitial is loaded again, and the shown code
            // clears it only in onInterstitialLoaded for type 2.
            2 -> {
                val activity = target as MainActivity
                InterstitialManager.isShowingAd = true
                AdManager.getInstance().loadInterstitial(
                    activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", InterstitialListener()
                )
            }
        }
    }

    override fun onAdOpened() {
        when (type) {
            0 -> {
                val helper = target as NativeAdHelper
                Log.v("NativeAdHelper", "onAdImpression : " + helper.request.c as String)
            }
        }
    }

    /**
     * Stores the loaded ad in InterstitialManager and clears the isShowingAd flag that the type 2
     * failure path set.
     */
    override fun onInterstitialLoaded(ad: ApInterstitialAd) {
        when (type) {
            2 -> {
                InterstitialManager.interstitialAd = ad
                InterstitialManager.isShowingAd = false
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
        when (type) {
            0 -> {
                val helper = target as NativeAdHelper
                // When not resumed, the loaded ad is only logged and is not bound.
                if (helper.resumed.get()) {
                    helper.bindNativeAd(nativeAd)
                    helper.logInfo("onNativeAdLoaded")
                } else {
                    helper.logWarn("onNativeAdLoaded")
                }
            }
            // Ads that arrive once requestCount is above bufferCount are dropped. An accepted ad
            // is appended first, and only then is the count incremented and compared, so the
            // callback that brings the count to bufferCount also sends PreloadDone.
            1 -> {
                val queue = target as NativeAdPreloadQueue
                val count = queue.requestCount.get()
                if (count <= queue.bufferCount.get()) {
                    queue.queue.addLast(nativeAd)
                    queue.logQueueSize()
                    // Consume is sent for every accepted ad, before the completion check.
                    queue.onUpdate(Consume(nativeAd))
                    if (queue.requestCount.incrementAndGet() == queue.bufferCount.get()) {
                        queue.onUpdate(PreloadDone)
                        queue.inProgress.set(false)
                    }
                }
            }
        }
    }

    /**
     * Uses the same accounting as onNativeAdLoaded, but addFirst puts the ad at the front of the
     * queue instead of the back.
     */
    override fun onNativeAdLoadedNext(nativeAd: ApNativeAd) {
        when (type) {
            1 -> {
                val queue = target as NativeAdPreloadQueue
                val count = queue.requestCount.get()
                if (count <= queue.bufferCount.get()) {
                    queue.queue.addFirst(nativeAd)
                    queue.logQueueSize()
                    queue.onUpdate(Consume(nativeAd))
                    if (queue.requestCount.incrementAndGet() == queue.bufferCount.get()) {
                        queue.onUpdate(PreloadDone)
                        queue.inProgress.set(false)
                    }
                }
            }
        }
    }

    /**
     * Failing to show and closing both set canShowAdFlag; only closing also records lastShownTime.
     */
    override fun onAdFailedToShow(error: AdError) {
        when (type) {
            3 -> {
                InterstitialManager.canShowAdFlag.value = true
            }
        }
    }

    override fun onAdClosed() {
        when (type) {
            3 -> {
                InterstitialManager.lastShownTime = System.currentTimeMillis()
                InterstitialManager.canShowAdFlag.value = true
            }
        }
    }

    /**
     * For type 3, target must be a () -> Unit lambda, which is invoked directly.
     */
    override fun onNextAction() {
        when (type) {
            3 -> {
                val callback = target as () -> Unit
                callback()
            }
        }
    }
}
