// Stands in for the AzAds ad module's banner states (AdBannerState): empty, hidden after a failed load, ready with its ad view.
package state

import android.view.ViewGroup

sealed class BannerState

class BannerEmptyState private constructor() : BannerState() {
    companion object {
        @JvmField
        val EMPTY = BannerEmptyState()
    }
}

object BannerHiddenState : BannerState()

class BannerReadyState(@JvmField val ad: ViewGroup) : BannerState()
