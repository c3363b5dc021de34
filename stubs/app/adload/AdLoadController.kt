// Stand-in for the AzAds ad module's ad load controller (splash/interstitial): it never has an ad ready, so callers take the skip path.
package app.adload

import kotlinx.coroutines.Job

class AdLoadController {
    var isInitialized = false
    var timeoutJob: Job? = null
    var skipped = false
    val isReady: Boolean get() = false
    val canShowAd: Boolean get() = false

    fun loadAd() {}

    fun skipAd() {
        skipped = true
    }
}
