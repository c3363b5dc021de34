// Stand-in for the AzAds ad module's banner helper factory (not rebuilt here): the helper is the banner manager of the activity; no ad ever loads.
package ads

import android.app.Activity
import androidx.fragment.app.Fragment
import app.ads.banner.BannerAdManager

object AdHelper {
    @JvmStatic
    fun create(activity: Activity, adUnitId: String?, owner: Fragment, placement: String?) = BannerAdManager(activity)
}
