/*
 * Reacts to install-state updates during a flexible update. While the status is downloading, it
 * shows one progress dialog kept in a shared AppUpdateUtils field, and on any other status it
 * dismisses and clears that dialog. Once the download is complete, it unregisters the listener and
 * asks the shared update manager to complete the update.
 */
package app.appupdate

import com.bridaren.casttotv.R
import android.app.Activity
import android.util.Log
import app.update.util.AppUpdateUtils
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import dialog.UpdateInstallStateHolder

/**
 * Handles the flexible update process by listening to the install state.
 * Displays or hides the update progress dialog and installs updates automatically when downloaded.
 */
class FlexibleUpdateHandler(private val activity: Activity) : InstallStateUpdatedListener {

    /**
     * Handles install state updates and manages dialogs.
     */
    override fun onStateUpdate(state: InstallState) {
        val status = state.installStatus()
        Log.i("AppUpdate", "startFlexibleUpdate:  $status")
        try {
            if (status == InstallStatus.DOWNLOADING) {
                // The null check stops repeated DOWNLOADING events from opening a second dialog,
                // since the shared field is the only record that one is showing.
                if (AppUpdateUtils.updateInstallState == null) {
                    val dialog = UpdateInstallStateHolder(activity, R.style.UpdateDialogTheme)
                    AppUpdateUtils.updateInstallState = dialog
                    dialog.show()
                }
            } else {
                AppUpdateUtils.updateInstallState?.apply {
                    dismiss()
                    AppUpdateUtils.updateInstallState = null
                }
            }
        } catch (e: Exception) {
            Log.e("AppUpdate", "startFlexibleUpdate: downloading", e)
            // Resetting the field after a failure lets a later DOWNLOADING event show a new
            // dialog.
            AppUpdateUtils.updateInstallState = null
        }
        if (status == InstallStatus.DOWNLOADED) {
            try {
                // DOWNLOADED has already gone through the else branch above, so this dismissal
                // usually finds the field null.
                AppUpdateUtils.updateInstallState?.apply {
                    dismiss()
                    AppUpdateUtils.updateInstallState = null
                }
            } catch (e: Exception) {
                Log.e("AppUpdate", "startFlexibleUpdate: downloaded", e)
                AppUpdateUtils.updateInstallState = null
            }

            Log.i("AppUpdate", "completeUpdateAndUnregister ")
            // The listener is unregistered before completeUpdate starts installing the downloaded
            // update.
            AppUpdateUtils.unregisterUpdateListener()
            AppUpdateUtils.appUpdateManager?.completeUpdate()
        }
    }
}
