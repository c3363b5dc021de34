// Stands in for the AzAds ad module's native-ad helper of one slot (NativeAdHelper), whose lambdas are the tree's app/ads4 jobs: its request, views, state and preload buffers. No native ad ever loads, so a load ends in the failed state and the slot stays hidden.
package app.ads4

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.ads.ApNativeAd
import app.ads.state.AdState
import app.ads.state.EmptyState
import app.config.RemoteConfigManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.In
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class NativeAdHelper(val activity: Activity, val owner: LifecycleOwner, val request: In) {
    val stateHolder = MutableStateFlow<AdState>(EmptyState)
    var pending: ApNativeAd? = null
    val resumed = AtomicBoolean(false)
    val cache = PreloadBuffers
    val useList = request.e.isNotEmpty()
    val adCallback = NativeAdLoaderListener(this, 0)
    var adContainer: FrameLayout? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    var usePreloadOption = false
    var option: Any? = null

    init {
        // The host's lifecycle and every state change reach the views through the tree's jobs.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) resumed.set(true)
            if (event == Lifecycle.Event.ON_PAUSE) resumed.set(false)
            lifecycleCallbackJob(event, this)
        })
        owner.lifecycleScope.launch { stateHolder.collect { populateAdViewJob(it, this@NativeAdHelper) } }
    }

    fun checkAdState(): Boolean = RemoteConfigManager.getConfig().isAdsEnabled()

    fun isLoadingState(): Boolean = stateHolder.value is app.ads.state.LoadingState

    fun setViewVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bindNativeAd(nativeAd: ApNativeAd) {
        owner.lifecycleScope.launch { emitLoadedStateJob(this@NativeAdHelper, nativeAd) }
    }

    /** Asks the module for an ad; the answer comes to adCallback. */
    fun refreshAd(activity: Activity) {
        if (!checkAdState()) return
        owner.lifecycleScope.launch { emitLoadingStateJob(this@NativeAdHelper) }
        val adManager = AdManager.getInstance()
        if (useList) {
            adManager.loadNativeAdWithFallback(activity, request.e, request.b, adCallback, false)
        } else {
            adManager.loadNativeAd(activity, request.c as String, request.b, adCallback)
        }
    }

    fun showAd() = refreshAd(activity)

    fun logInfo(message: String) {
        Log.i("NativeAdHelper", message)
    }

    fun logWarn(message: String) {
        Log.w("NativeAdHelper", message)
    }

    /** The module's preload buffers, one per ad unit (KeyPreload) or unit list (KeyPreloadList). */
    object PreloadBuffers {
        val requests = HashMap<Any, Buffer>()

        fun getAds(layoutId: Int, list: List<*>): List<ApNativeAd> =
            requests[app.dorvavex.KeyPreloadList(list, layoutId)]?.queue?.toList() ?: emptyList()
    }

    /** One preload buffer: its loaded ads and the callbacks of the slots waiting on it. */
    class Buffer {
        val queue = ArrayDeque<ApNativeAd>()
        val buffer = mutableListOf<Any?>()

        suspend fun pollOrAwaitAd(): ApNativeAd? = queue.removeFirstOrNull()
    }
}
