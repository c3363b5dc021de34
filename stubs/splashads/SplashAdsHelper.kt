// Stand-in for the AzAds ad module's splash ad helper: a load brings no ad, as with no network.
package splashads

import android.app.Activity

class SplashAdsHelper(val activity: Activity) {
    fun loadAds() {
    }
}
