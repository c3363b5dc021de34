// Stand-in for the AzAds ad module's AdManager: the application, its AzAdConfig, the Adjust setup log and the Facebook flush receiver.
package app.ads

import adconfig.AzAdConfig
import android.app.Application
import android.content.BroadcastReceiver

class AdManager private constructor() {
    lateinit var application: Application
    lateinit var adConfig: AzAdConfig
    val logBuilder = StringBuilder()
    lateinit var fbReceiver: BroadcastReceiver
    var appResumeEnabled = true
    // Set before the app opens a system screen itself, so the return is not taken for a resume.
    var leavingApp = false

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
