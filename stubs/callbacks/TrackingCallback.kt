// Stand-in for the AzAds ad module's merged Adjust listener TrackingCallback(kind): attribution changes and failed sessions are only logged.
package callbacks

import android.util.Log
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnSessionTrackingFailedListener

class TrackingCallback(val kind: Int) : OnAttributionChangedListener, OnSessionTrackingFailedListener {
    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        Log.d("AzAds", "Attribution changed")
    }

    override fun onSessionTrackingFailed(sessionFailure: AdjustSessionFailure?) {
        Log.d("AzAds", "Session failure")
    }
}
