// Stands in for the AzAds ad module's banner helper (its container, placeholder, state and lifecycle hooks run the tree's app/ads/banner lambdas): a load brings no banner, as with no network, so the banner collapses.
package app.ads.banner

import adconfig.AdConfig
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.admob.ConnectionChecker
import app.config.RemoteConfigManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import scope.BannerCommand
import state.BannerEmptyState
import state.BannerState
import util.NetworkUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class BannerAdManager(context: Activity? = null) {
    @JvmField val context: AppCompatActivity? = context as? AppCompatActivity
    @JvmField val config = AdConfig()
    @JvmField val highFloor = false
    @JvmField var adContainer: FrameLayout? = null
    @JvmField var placeholder: View? = null
    @JvmField var adView: ViewGroup? = null
    @JvmField val started = AtomicBoolean(false)
    @JvmField val resumeCount = AtomicInteger(0)
    @JvmField val pendingRequest = false
    @JvmField val stateHolder = MutableStateFlow<BannerState>(BannerEmptyState.EMPTY)
    @JvmField val connectivity = Connectivity()

    inner class Connectivity {
        fun isOnline(): Boolean = context?.let { NetworkUtils.isNetworkConnected(it) } ?: false
    }

    /** Banners may show: the remote switch "ad_enable". */
    fun isActive(): Boolean = RemoteConfigManager.getConfig().isAdsEnabled()

    /** Banners may be requested: they may show and the consent gate lets loads through. */
    fun isAvailable(): Boolean = isActive() && context != null && ConnectionChecker.get().canRequestLoad(context)

    /** Keeps the container; from now on the host's lifecycle and the banner state reach the views. */
    fun attachTo(container: FrameLayout) {
        adContainer = container
        val host = context ?: return
        host.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            BannerLifecycleHandler(this, null).invoke(event, null)
            BannerResumeHandler(this, null).invoke(event, null)
        })
        host.lifecycleScope.launch {
            stateHolder.collect {
                BannerStateLogger(this@BannerAdManager, null).invoke(it, null)
                BannerViewUpdater(this@BannerAdManager, null).invoke(it, null)
            }
        }
    }

    fun loadAd() = requestAds()

    fun requestAds() {
        BannerLoader(this, null).invoke(BannerCommand.REQUEST, null)
    }

    fun showAd() = requestAds()

    fun attachAdView(container: FrameLayout, view: ViewGroup) {
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
    }

    fun log(message: String) {
        Log.d("BannerAdHelper", message)
    }

    fun logInfo(message: String) {
        Log.i("BannerAdHelper", message)
    }
}
