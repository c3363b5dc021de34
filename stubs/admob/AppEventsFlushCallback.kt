// Stand-in for the AzAds ad module's Facebook app-events flush callback (adManager, kind, application): a flush changes nothing here.
package admob

import android.app.Application

class AppEventsFlushCallback(val owner: Any?, val kind: Int, val application: Application) : Runnable {
    override fun run() {
    }
}
