// Stands in for the AzAds ad module's banner manager (a container to show the banner in, and its load): no banner ever loads, as with no network, so the container stays empty.
package app.ads.banner

import android.app.Activity
import android.widget.FrameLayout

class BannerAdManager(val context: Activity) {
    var adContainer: FrameLayout? = null
        private set

    fun attachTo(container: FrameLayout) {
        adContainer = container
    }

    fun loadAd() {
    }
}
