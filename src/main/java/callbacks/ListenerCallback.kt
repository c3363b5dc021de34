package callbacks

import app.appupdate.AppUpdateListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Success callback of the update check. Kind 4 tells the listener whether an update is available.
 */
class ListenerCallback(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The value must be an AppUpdateInfo and target an AppUpdateListener; any other type
        // throws ClassCastException.
        val info = value as AppUpdateInfo
        (target as AppUpdateListener).onResult(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE, info)
        return Unit
    }
}
