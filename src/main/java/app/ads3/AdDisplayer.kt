package app.ads3

import androidx.fragment.app.FragmentActivity
import app.dorvavex.PreloadCache
import java.lang.ref.WeakReference

/**
 * Both preload paths hand the pool the placement's ad unit list and layout id, while the buffer argument
 * travels separately; a cached pool already holding ads skips any non-preload request.
 */
object AdDisplayer {
    private val adManagerLazy = lazy {
        PreloadCache.getInstance()
    }

    private var activityRef: WeakReference<FragmentActivity>? = null

    fun showAd(
        activity: FragmentActivity,
        placement: AdPlacement,
        buffer: Int = 1,
        isForPreload: Boolean = false
    ) {
        if (!placement.enabled()) return

        // Only a weak reference is kept, so a finished activity can be collected and the preload
        // is silently skipped.
        activityRef = WeakReference(activity)

        val pool by adManagerLazy
        val layoutId = placement.layoutId
        val adUnitIds = placement.adUnitIds

        if (isForPreload) {
            activityRef?.get()?.let {
                pool.preload(it, adUnitIds, layoutId, buffer)
            }
        } else {
            // Non-preload calls fetch only when the pool lacks ads for this layout id and ad unit list.
            if (!pool.hasAds(layoutId, adUnitIds)) {
                activityRef?.get()?.let {
                    pool.preload(it, adUnitIds, layoutId, buffer)
                }
            }
        }
    }
}
