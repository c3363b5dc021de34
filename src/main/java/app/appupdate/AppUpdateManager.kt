package app.appupdate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.config.InAppUpdateConfig
import app.config.RemoteConfigManager
import app.update.util.AppUpdateUtils
import java.lang.ref.WeakReference

/**
 * Handles app update logic according to the specified update type.
 */
class AppUpdateManager : Application.ActivityLifecycleCallbacks {
    /**
     * Taken from the remote config ("update_app") at the start of each checkUpdate.
     */
    private lateinit var updateType: String
    var updateAttempts = 0
    /**
     * A weak reference, so this manager does not keep the activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var isUpdateChecked = false

    companion object {
        var instance: AppUpdateManager? = null
    }

    /**
     * Checks for an update according to the configured update type
     * and reports whether the in-app update UI should be shown.
     */
    fun checkUpdate(activity: Activity, onShowInAppUpdate: ((Boolean) -> Unit)) {
        updateType = RemoteConfigManager.remotePrefs.create().getString(InAppUpdateConfig.IN_APP_UPDATE)
        Log.e("AppUpdateManager", "checkUpdateApp: $updateType ")
        activityRef = WeakReference(activity)
        // An unrecognised updateType matches no branch, and onShowInAppUpdate is never called.
        when (updateType) {
            "off_pop_up_update" -> {
                // No update check is made; the in-app update UI is always reported as not needed.
                onShowInAppUpdate.invoke(false)
            }

            "optional_update" -> {
                AppUpdateUtils.checkForUpdate(activity) { isUpdateAvailable, _ ->
                    onShowInAppUpdate.invoke(isUpdateAvailable)
                }
            }

            "force_update" -> {
                // Behaves exactly like optional_update: only availability is forwarded, and the
                // second value is ignored.
                AppUpdateUtils.checkForUpdate(activity) { isUpdateAvailable, _ ->
                    onShowInAppUpdate.invoke(isUpdateAvailable)
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Not needed, but required for implementing the interface
    }

    override fun onActivityResumed(activity: Activity) {
        // Not needed, but required for implementing the interface
    }

    override fun onActivityPaused(activity: Activity) {
        // Not needed, but required for implementing the interface
    }

    override fun onActivityStopped(activity: Activity) {
        // Not needed, but required for implementing the interface
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Not needed, but required for implementing the interface
    }

    /**
     * Cleared when any activity is destroyed, not only the one stored in activityRef.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // Clear the weak reference
        activityRef = null
    }

    override fun onActivityStarted(activity: Activity) {
        // Not needed, but required for implementing the interface
    }
}
