/*
 * Ties one placement's native ad manager to a lifecycle owner. The constructor registers it as an
 * observer, setupAdViews gives the manager its container and shimmer views, and loadAd fills the
 * shared preload pool through AdDisplayer. On destroy it releases the manager and clears the
 * activity reference.
 */
package app.ads3

import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.callback.AdCallbackAdapter
import app.ads.manager.NativeAdManager
import app.ui.callback.DispatchingCallback
import app.ads.state.AdState
import app.dorvavex.PreloadCache
import androidx.appcompat.app.AppCompatActivity
import com.facebook.shimmer.ShimmerFrameLayout
import java.lang.ref.WeakReference

class AdLifecycleController(
    activity: AppCompatActivity,
    val placement: AdPlacement,
    val lifecycleOwner: LifecycleOwner,
    private val adContainerProvider: () -> FrameLayout,
    private val shimmerViewProvider: () -> ShimmerFrameLayout
) : DefaultLifecycleObserver {

    /**
     * The manager is only built on first access, which can happen inside onDestroy.
     */
    private val adManagerLazy = lazy {
        NativeAdManager(activity) {
            placement
        }
    }
    val activityRef: WeakReference<AppCompatActivity> = WeakReference(activity)
    val adManager: NativeAdManager get() = adManagerLazy.value

    init {
        // Registering here means onDestroy fires without the caller wiring it up.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun setupAdViews(id: String? = null) {
        adManager.setNativeContentView(adContainerProvider())
        adManager.setShimmerLayoutView(shimmerViewProvider())
        // The tag is set only when an id is given.
        id?.let(adManager::setTag)

        val placementID = activityRef.get()?.let { placement.layoutId }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        adManager.release()
        // After this, loadAd does nothing because get() returns null.
        activityRef.clear()
        super.onDestroy(owner)
    }

    fun refreshAd() {
        // This only releases the manager and loads nothing.
        adManager.release()
    }

    fun updateAdState() {
        adManager.updateState(AdState.NO)
    }

    /** Asks the preload pool for this placement's ads, while the activity is still alive. */
    fun loadAd() {
        // Uses buffer 1 on the non-preload path, so a fetch happens only when the pool has no ads
        // for this placement.
        activityRef.get()?.let { AdDisplayer.showAd(it, placement) }
    }
}

/** How many native ads the preload pool holds for the placement. */
fun AdDisplayer.getCurrentAdCount(placement: AdPlacement): Int =
    PreloadCache.getInstance().getAds(placement.layoutId, placement.adUnitIds).size

fun AdLifecycleController.addCallback(
    listener: DispatchingCallback? = null,
    onUpdated: () -> Unit
) = adManager.addAdCallback(AdCallbackAdapter(listener, onUpdated))
