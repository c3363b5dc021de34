// Stands in for Play Core's internal app-update service client: its logger and the executor whose handler runs requests (here the main looper; the request itself goes through the public AppUpdateManager).
package app.update.util

import android.os.Handler
import android.os.Looper
import app.analytics.PlayCoreLogger
import com.google.android.play.core.appupdate.AppUpdateManager

class AppUpdateService(@JvmField val manager: AppUpdateManager) {
    val taskExecutor: TaskExecutor? = TaskExecutor()

    class TaskExecutor {
        @JvmField
        val handler = Handler(Looper.getMainLooper())
    }

    companion object {
        @JvmField
        val logger = PlayCoreLogger("AppUpdateService")
    }
}
