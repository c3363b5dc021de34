package app.appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Result of AppUpdateUtils.checkForUpdate: whether Play offers an update, and the info it gave.
 */
fun interface AppUpdateListener {
    /**
     * A fun interface, so a Kotlin lambda can be passed in its place.
     */
    fun onResult(isUpdateAvailable: Boolean, updateInfo: AppUpdateInfo)
}
