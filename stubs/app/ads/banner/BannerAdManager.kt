// Stands in for the app's banner-ad module (app.ads.banner.BannerAdManager, not rebuilt): it keeps the container it is attached to and loads no ad, as with no network.
package app.ads.banner

import android.widget.FrameLayout

class BannerAdManager {
    var container: FrameLayout? = null

    fun attachTo(container: FrameLayout) {
        this.container = container
    }

    fun loadAd() {
    }
}
