// Stand-in for the AzAds ad module's Adjust event-success listener (owner, kind): only logs.
package listeners

import android.util.Log
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.OnEventTrackingSucceededListener

class EventTrackingSucceededListener(val owner: Any?, val kind: Int) : OnEventTrackingSucceededListener {
    override fun onEventTrackingSucceeded(eventSuccess: AdjustEventSuccess?) {
        Log.d("AzAds", "Event success")
    }
}
