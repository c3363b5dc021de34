// Stand-in for the AzAds ad module's AdManager: the application, its AzAdConfig, its AdMob loader, interstitial and native loads (which fail as with no network), the Adjust setup log and the Facebook flush receiver.
package app.ads

import adconfig.AzAdConfig
import app.admob.AdMobLoader
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import app.ads.model.AdError
import com.facebook.shimmer.ShimmerFrameLayout

class AdManager private constructor() {
    lateinit var application: Application
    lateinit var adConfig: AzAdConfig
    val logBuilder = StringBuilder()
    lateinit var fbReceiver: BroadcastReceiver
    var appResumeEnabled = true
    // The module's AdMob loader, through which banners are requested.
    @JvmField val adMob: AdMobLoader = AdMobLoader.getInstance()
    // Set before the app opens a system screen itself, so the return is not taken for a resume.
    var leavingApp = false

    /** An interstitial load fails later on the main looper, as with no network. */
    fun loadInterstitial(activity: Activity, adUnitId: String, listener: BaseAdListener) = failLater(listener)

    /** A native load fails later on the main looper, as with no network. */
    fun loadNativeAd(activity: Activity, adUnitId: String, layoutId: Int, listener: BaseAdListener) = failLater(listener)

    /** The same for a list of units tried in turn. */
    fun loadNativeAdWithFallback(activity: Activity, adUnitIds: List<*>, layoutId: Int, listener: BaseAdListener, reload: Boolean) =
        failLater(listener)

    /** Puts a loaded native ad in its container; no ad ever loads, so nothing reaches here. */
    fun populateNativeAdView(nativeAd: ApNativeAd, container: FrameLayout, shimmer: ShimmerFrameLayout, activity: Activity) {}

    private fun failLater(listener: BaseAdListener) {
        Handler(Looper.getMainLooper()).post { listener.onAdFailedToLoad(AdError("Network error.")) }
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
