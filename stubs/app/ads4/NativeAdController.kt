// Stands in for the AzAds ad module's native-ad view model of one slot, whose lambdas are the tree's app/ads4 coroutine blocks (request handling, loading, resume reloads, state log). No native ad ever loads: a failed load hides the slot.
package app.ads4

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.ads.ApNativeAd
import app.ads.listener.AdEventListener
import app.ads.model.AdError
import app.ads.request.AdRequest
import app.ads.state.NativeAdState
import app.ads.state.PendingState
import app.config.RemoteConfigManager
import com.google.android.gms.internal.ads.In
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class NativeAdController(@JvmField val activity: Activity, @JvmField val adUnits: In) {
    @JvmField val useAdUnitList = adUnits.e.isNotEmpty()
    @JvmField val adsRequested = AtomicBoolean(false)
    @JvmField val loadOnRefresh = true
    @JvmField val refreshPolicy: Any = Any()
    @JvmField val autoReload = false
    @JvmField val resumeCount = AtomicInteger(0)
    @JvmField val adState = MutableStateFlow<NativeAdState>(PendingState)
    @JvmField var nativeAd: ApNativeAd? = null
    @JvmField val adConfig = Config()
    @JvmField var adContainer: FrameLayout? = null

    /** The slot's own listener: a failed load hides the slot. */
    @JvmField val adListener: AdEventListener = object : AdEventListener() {
        override fun onAdFailedToLoad(error: AdError) {
            log("onAdFailedToLoad: ${error.message}")
            hide()
        }
    }

    class Config {
        fun isEnabled(): Boolean = RemoteConfigManager.getConfig().isAdsEnabled()
    }

    fun isAdEnabled(): Boolean = RemoteConfigManager.getConfig().isAdsEnabled()

    fun isHidden(): Boolean = adContainer?.visibility == View.GONE

    fun hide() {
        adContainer?.visibility = View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    fun requestAds(request: AdRequest) {
        (AdRequestHandler(this, request, null) as (Any?, Any?) -> Any?).invoke(Unit, null)
    }

    fun refresh(activity: Activity) = createNativeAds(this, activity)

    fun log(message: String) {
        Log.d("NativeAdHelper", message)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun createNativeAds(controller: NativeAdController, activity: Activity) {
            (NativeAdsLoader(controller, activity, null) as (Any?, Any?) -> Any?).invoke(Unit, null)
        }

        @JvmStatic
        fun showNativeAd(controller: NativeAdController, nativeAd: ApNativeAd) {
            controller.nativeAd = nativeAd
            controller.adContainer?.visibility = View.VISIBLE
        }
    }
}
