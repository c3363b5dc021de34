package update

import android.app.Activity
import android.content.Context
import app.config.InAppUpdateConfig
import app.config.UpdateTimesConfig
import app.update.util.AppUpdateUtils
import java.lang.ref.WeakReference
import storage.Prefs

/**
 * In-app update settings: the update type ("update_app") and how often an optional update may be
 * offered per version ("update_app_times"), both at their remote-config defaults until set; the
 * activity the update runs over, and whether the dialog was shown in this run.
 */
class UpdateConfig private constructor() {
    var updateType: String = InAppUpdateConfig.IN_APP_UPDATE.value
    var maxTimesShown: Int = UpdateTimesConfig.UPDATE_APP_TIMES.defValue.toInt()
    var activityRef: WeakReference<Activity>? = null
    var shown = false

    /**
     * Asks Play for an update unless the update type turns the prompt off, and reports whether one
     * is available. The activity is kept (weakly) for the update flow.
     */
    fun checkForUpdate(activity: Activity, onResult: (Boolean) -> Unit) {
        activityRef = WeakReference(activity)
        if (updateType == "off_pop_up_update") {
            onResult(false)
            return
        }
        AppUpdateUtils.checkForUpdate(activity) { isUpdateAvailable, _ -> onResult(isUpdateAvailable) }
    }

    /**
     * Checks for an update and, when one is available, starts it over activity (immediate for
     * "force_update", flexible otherwise); onDialogShown gets whether the update flow was started.
     */
    fun startUpdateFlow(activity: Activity, onDialogShown: (Boolean) -> Unit) {
        activityRef = WeakReference(activity)
        AppUpdateUtils.checkForUpdate(activity) { isUpdateAvailable, updateInfo ->
            if (isUpdateAvailable) {
                AppUpdateUtils.startUpdate(activity, updateInfo, updateType == "force_update")
                shown = true
            }
            onDialogShown(isUpdateAvailable)
        }
    }

    companion object {
        @Volatile
        private var instance: UpdateConfig? = null

        @JvmStatic
        fun getInstance(context: Context): UpdateConfig = synchronized(this) {
            instance ?: UpdateConfig().also {
                Prefs.sharedPreferences = context.applicationContext.getSharedPreferences("in_app_update_prefs", 0)
                instance = it
            }
        }
    }
}
