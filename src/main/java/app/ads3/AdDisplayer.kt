package app.ads3

import androidx.fragment.app.FragmentActivity
import app.dorvavex.PreloadCache
import java.lang.ref.WeakReference

/**
 * Both preload paths hand the pool its count from the placement, while the adRequests argument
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
        adRequests: Int = 1,
        isForPreload: Boolean = false
    ) {
        if (!placement.enabled()) return

        // Only a weak reference is kept, so a finished activity can be collected and the preload
        // is silently skipped.
        activityRef = WeakReference(activity)

        val pool by adManagerLazy
        val priority = placement.priority
        val count = placement.adRequests

        if (isForPreload) {
            activityRef?.get()?.let {
                pool.preload(it, count, priority, adRequests)
            }
        } else {
            // Non-preload calls fetch only when the pool lacks ads for this priority and count.
            if (!pool.hasAds(priority, count)) {
                activityRef?.get()?.let {
                    pool.preload(it, count, priority, adRequests)
                }
            }
        }
    }
}
