// Stands in for Play Core's internal app-update module: the Context the component is built from, and the public AppUpdateManager it hands out. Which one is the manifest's setting "app.update.service": "play" = Play's service (AppUpdateManagerFactory.create, where Play runs), "fake" = Play Core's FakeAppUpdateManager, one per application (Play's update service cannot be reached here).
package app.update.util

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.util.WeakHashMap

class AppUpdateModule(@JvmField val context: Context) {
    fun appUpdateManager(): AppUpdateManager {
        val settings = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        if (settings?.getString("app.update.service") != "fake") return AppUpdateManagerFactory.create(context)
        val app = context.applicationContext
        return synchronized(fakes) { fakes.getOrPut(app) { FakeAppUpdateManager(app) } }
    }

    companion object {
        private val fakes = WeakHashMap<Context, FakeAppUpdateManager>()
    }
}
