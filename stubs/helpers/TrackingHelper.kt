// Stand-in for the AzAds ad module's Adjust session-success listener (also set as the ad unit helper): only logs.
package helpers

import android.util.Log
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.OnSessionTrackingSucceededListener

class TrackingHelper : OnSessionTrackingSucceededListener {
    override fun onSessionTrackingSucceeded(sessionSuccess: AdjustSessionSuccess?) {
        Log.d("AzAds", "Session success")
    }
}
