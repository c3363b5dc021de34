/*
 * Receives activity-result callbacks for the home fragment, with the mode deciding how the raw
 * result is read: an ActivityResult for mode 0, a Boolean grant for mode 1 and a permission map
 * for any other mode. The map branch ignores the map's contents and instead rechecks the media
 * permission list for the API level. It posts the outcome to the home view model, and on denial it
 * shows a toast and may open the app's system settings page.
 */
package app.home.handlers

import com.bridaren.casttotv.R
import androidx.core.app.ActivityCompat
import app.lockscreen.alarm.AlarmScheduler
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import com.bridaren.casttotv.presentation.ui.home.HomeFragment
import androidx.core.content.ContextCompat
import h3.MediaPermissions
import app.activityresult.ResultCallback
import app.utils.showToast
import app.video.ui.HomeViewModel

class HomeResultCallback(val fragment: HomeFragment, val mode: Int) :
    ResultCallback {
    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK, so any other code, cancel included, leaves the alarm
                // unscheduled.
                if (activityResult.resultCode == -1) {
                    AlarmScheduler.scheduleNextAlarm(fragment.getMainActivity())
                }
            }

            1 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    // A grant triggers the fragment's notification permission request, chaining
                    // the two prompts. A denial stops here.
                    fragment.requestNotificationPermission()
                }
            }

            else -> {
                result as Map<*, *>
                val context = fragment.context
                val sdkInt = Build.VERSION.SDK_INT
                // On API 31, for example, the second list is used, and API 33 and above take the
                // first.
                val permissions =
                    if (sdkInt >= 33) {
                        MediaPermissions.permissionsApi33
                    } else if (sdkInt >= 30) {
                        MediaPermissions.permissionsApi30
                    } else {
                        MediaPermissions.legacyPermissions
                    }
                var permissionsGranted = true
                // If the fragment is detached, the check is skipped and permissionsGranted stays
                // true.
                if (context != null) {
                    for (permission in permissions) {
                        // 0 is PERMISSION_GRANTED, and the first missing permission ends the loop.
                        if (ContextCompat.checkSelfPermission(
                                context,
                                permission,
                            ) != 0
                        ) {
                            permissionsGranted = false
                            break
                        }
                    }
                }
                val homeViewModel = fragment.homeViewModelLazy.value as HomeViewModel
                val activity =
                    fragment.activity
                // The result is posted whether or not activity is null. Only the messaging below
                // needs the activity.
                homeViewModel.permissionGranted.postValue(permissionsGranted)
                if (!permissionsGranted && activity != null) {
                    // The rationale message needs both storage checks to return true. If either is
                    // false, the denied message and the settings path run instead.
                    val shouldShowRequestPermissionRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            "android.permission.READ_EXTERNAL_STORAGE",
                        ) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                            )
                    val message =
                        if (shouldShowRequestPermissionRationale) {
                            activity.getString(R.string.storage_permission_rationale)
                        } else {
                            activity.getString(R.string.storage_permission_denied)
                        }
                    showToast(activity, message)
                    // The app details settings screen opens only when there is no rationale, and
                    // it follows the toast.
                    if (!shouldShowRequestPermissionRationale) {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        val uri = Uri.fromParts("package", activity.packageName, null)
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
