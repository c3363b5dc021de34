// Stand-in for the AzAds ad module's Adjust event-failure listener: only logs.
package tracking

import android.util.Log
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.OnEventTrackingFailedListener

class EventTrackingFailedListener : OnEventTrackingFailedListener {
    override fun onEventTrackingFailed(eventFailure: AdjustEventFailure?) {
        Log.d("AzAds", "Event failure")
    }
}
