package update

import analytics.Analytics
import android.app.Activity
import android.content.Context
import app.config.InAppUpdateConfig
import app.config.RemoteConfigManager
import app.config.UpdateTimesConfig
import app.update.UpdateHandler
import app.update.util.AppUpdateUtils
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import prompt.UpdatePrompt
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
     * Takes the update type and limit from the remote config, as the splash does before its check,
     * then asks Play for an update unless the type turns the prompt off, and offers an available
     * one (UpdateHandler: immediate for "force_update", else flexible up to the limit per version).
     * onResult gets whether the update flow was shown.
     */
    fun checkForUpdate(activity: Activity, onResult: (Boolean) -> Unit) {
        activityRef = WeakReference(activity)
        val remote = RemoteConfigManager.remotePrefs.create()
        updateType = remote.getString(InAppUpdateConfig.IN_APP_UPDATE)
        maxTimesShown = remote.getPreferences().getLong(UpdateTimesConfig.UPDATE_APP_TIMES.key, UpdateTimesConfig.UPDATE_APP_TIMES.defValue).toInt()
        if (updateType == "off_pop_up_update") {
            onResult(false)
            return
        }
        val prompt = UpdatePrompt(this, if (updateType == "force_update") 0 else 1, onResult)
        AppUpdateUtils.checkForUpdate(activity) { _, updateInfo -> UpdateHandler(prompt, 4).invoke(updateInfo) }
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
                Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
                instance = it
            }
        }
    }
}
