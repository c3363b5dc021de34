// Stand-in for the AzAds ad module's splash ad helper: a load brings no ad, as with no network, and
// the splash then moves on to its next screen as after a failed splash ad.
package splashads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.bridaren.casttotv.presentation.ui.splash.SplashActivity

class SplashAdsHelper(val activity: Activity) {
    fun loadAds() {
        Handler(Looper.getMainLooper()).post { (activity as? SplashActivity)?.navigateNext() }
    }
}
