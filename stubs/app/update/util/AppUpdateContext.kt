// Stands in for Play Core's internal app-update module: the Context the component is built from, and the public AppUpdateManager it hands out (AppUpdateManagerFactory.create unless one is given, e.g. Play Core's FakeAppUpdateManager).
package app.update.util

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class AppUpdateContext(@JvmField val context: Context, private val manager: AppUpdateManager? = null) {
    fun appUpdateManager(): AppUpdateManager = manager ?: AppUpdateManagerFactory.create(context)
}
