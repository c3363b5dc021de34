/*
 * Runs one of five behaviours, chosen by mode at construction, for each value it is called with.
 * It can build an EntryTask, notify a CompletionTarget, test a view's transition name against a
 * collection, close out a FileStore, or handle the result of an app update check. Each branch
 * casts target and value to the types it expects, so a mismatched pair throws ClassCastException.
 * The update branch reads and writes two shared-preference counters to limit how often an optional
 * update prompt appears. It starts the update flow only while the activity's window is shown.
 */
package app.update

import analytics.Analytics
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import completion.CompletionTarget
import entries.Entry
import prompt.UpdatePrompt
import storage.Prefs
import store.FailureState
import store.FileStore
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.update.util.AppUpdateUtils

/**
 * Shared single-argument callback. [mode] selects the behaviour and [target] is the object
 * that behaviour works on.
 */
class UpdateHandler(@JvmField val target: Any?, @JvmField val mode: Int) : (Any?) -> Any? {

    /**
     * Any mode other than 0 to 3 falls to the update-info branch, so an unknown mode casts value
     * to AppUpdateInfo.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val entry = value as Entry
                // Mode 0 returns a new EntryTask holding the target host, 0 and the entry.
                return EntryTask(target as EntryHost, 0, entry)
            }
            1 -> {
                (target as CompletionTarget).onComplete()
                return Unit
            }
            2 -> {
                // Mode 2 expects a map entry whose value is a View. It returns a Boolean telling
                // whether target contains that view's transition name; a view with no transition
                // name is looked up as null.
                val entry = value as Map.Entry<*, *>
                val view = entry.value as View
                return (target as Iterable<Any?>).contains(ViewCompat.getTransitionName(view))
            }
            3 -> {
                // A null value means no error. Only a non-null Throwable moves the store into
                // FailureState, but the file is released in both cases.
                val error = value as Throwable?
                if (error != null) {
                    (target as FileStore).state.updateState(null, FailureState(error))
                }
                val store = target as FileStore
                // The file is no longer in use once the store completes.
                synchronized(FileStore.activeFilesLock) {
                    // activeFiles is shared by all stores, so removal by absolute path happens
                    // under the shared lock.
                    FileStore.activeFiles.remove(store.storeFile().absolutePath)
                }
                return Unit
            }
            else -> {
                val info = value as AppUpdateInfo
                Log.i("AppUpdate", "addOnSuccessListener: " + info.updateAvailability())
                val prompt = target as UpdatePrompt
                val availability = info.updateAvailability()
                // Only availabilities 2 and 1 are acted on; any other value is logged and the call
                // returns Unit.
                if (availability == 2) {
                    // The default of 0 makes any positive version code count as newer the first
                    // time. For example, stored 0 and available 120 store 120 and reset the
                    // counter, and a later check still at 120 leaves the counter alone.
                    val storedVersion = Prefs.sharedPreferences.getInt("new_update_version", 0)
                    val newVersion = info.availableVersionCode()
                    // A newer version resets the counter of shown dialogs.
                    if (newVersion > storedVersion) {
                        Prefs.sharedPreferences.edit().putInt("new_update_version", newVersion).apply()
                        Prefs.sharedPreferences.edit().putInt("times_showed_update_dialog", 0).apply()
                    }
                    // Prompt mode 0 ignores both the shown counter and controller.shown, and
                    // starts the update with true whenever the activity is visible.
                    when (prompt.mode) {
                        0 -> {
                            val onDialogShown = prompt.onDialogShown
                            val activityRef = prompt.controller.activityRef
                            if (activityRef != null) {
                                // The reference or the activity it returns may be null; either
                                // case skips the prompt with no callback.
                                val activity = activityRef.get() as Activity?
                                if (activity != null) {
                                    try {
                                        if (activity.window.decorView.isShown) {
                                            onDialogShown.invoke(true)
                                            AppUpdateUtils.startUpdate(activity, info, true)
                                        }
                                    } catch (e: Exception) {
                                        Log.e("AppUpdateManager", "onConfirmUpdate: ", e)
                                    }
                                }
                            }
                        }
                        else -> {
                            val controller = prompt.controller
                            // Once shown is true, this controller does nothing further here, not
                            // even calling onDialogShown.
                            if (!controller.shown) {
                                val timesShown = Prefs.sharedPreferences.getInt("times_showed_update_dialog", 0)
                                val maxTimesShown = controller.maxTimesShown
                                val onDialogShown = prompt.onDialogShown
                                // For example, with a cap of 3, a count of 2 shows the prompt and
                                // raises the count to 3; a count of 3 only reports false.
                                if (timesShown < maxTimesShown) {
                                    if (!controller.shown) {
                                        val activityRef = controller.activityRef
                                        if (activityRef != null) {
                                            val activity = activityRef.get() as Activity?
                                            if (activity != null) {
                                                try {
                                                    if (activity.window.decorView.isShown) {
                                                        // The flag is set before the callback, analytics and
                                                        // startUpdate, so a failure later in this block
                                                        // still blocks a second prompt from this controller.
                                                        controller.shown = true
                                                        onDialogShown.invoke(true)
                                                        val version = info.availableVersionCode()
                                                        if (Analytics.firebaseAnalytics != null) {
                                                            val bundle = Bundle()
                                                            bundle.putInt("version", version)
                                                            Analytics.firebaseAnalytics!!.a(bundle, "optional_update_times_show")
                                                        }
                                                        // The count is read again from preferences rather
                                                        // than reusing timesShown, and is incremented before
                                                        // the update flow starts.
                                                        val shownCount = Prefs.sharedPreferences.getInt("times_showed_update_dialog", 0) + 1
                                                        Prefs.sharedPreferences.edit().putInt("times_showed_update_dialog", shownCount).apply()
                                                        AppUpdateUtils.startUpdate(activity, info, false)
                                                    }
                                                } catch (e: Exception) {
                                                    Log.e("AppUpdateManager", "onConfirmUpdate: ", e)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // The cap is reached, so no prompt is shown and the callback
                                    // is told so.
                                    onDialogShown.invoke(false)
                                }
                            }
                        }
                    }
                } else if (availability == 1) {
                    prompt.onDialogShown.invoke(false)
                }
                return Unit
            }
        }
    }
}
