// Stand-in for the AzAds ad module's per-screen ad helper factory (not rebuilt here): the helper keeps its activity, ad unit, owner and placement; no ad ever loads.
package ads

import android.app.Activity
import androidx.fragment.app.Fragment

class AdHelper(val activity: Activity, val adUnitId: String?, val owner: Fragment, val placement: String?) {
    companion object {
        @JvmStatic
        fun create(activity: Activity, adUnitId: String?, owner: Fragment, placement: String?) =
            AdHelper(activity, adUnitId, owner, placement)
    }
}
