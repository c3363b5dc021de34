/*
 * Hosts the TV remote screens: it moves between the home, remote and controller fragments, shows
 * the connect and disconnect dialogs, and receives RemoteTvController callbacks. Connection state
 * lives in companion fields shared by every instance. The dialogs read deviceName and
 * dialogDescription, disconnect clears them, and touchEnabled follows the TV's touch events.
 * Controller callbacks post their work with runOnUiThread, so UI changes run on the main thread
 * whatever thread calls in. navController and remoteTvController are lateinit and must be assigned
 * before any navigation or disconnect call.
 */
package com.bridaren.casttotv.presentation.ui.remote

import app.ads.AdManager
import app.admob.TaskDispatcher
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.get
import callbacks.DismissCallback
import app.cast.ui.DeviceActionRunner
import cast.RemoteDialogFactory
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.TvEntity
import com.utility.remoteservice.OnRemoteControllerListener
import com.utility.remoteservice.RemoteTvController
import com.utility.remoteservice.model.BaseRemoteResponse
import com.utility.remoteservice.model.ConnectRemoteResponse
import com.utility.remoteservice.model.InputRemoteResponse
import app.config.RemoteConfigManager
import app.task.BackgroundTask
import app.dialogs.SearchDialog
import app.dialogs.RatingDialogFragment
import remote.ConnectTvRunnable
import app.remote.ui.RemoteActionCallback
import app.remote.ui.RemoteActivityBase
import app.remote.ui.RemoteDialogRunnable
import update.UpdateConfig
import util.DeviceDialogs
import app.video.ui.TvSelectionHolder

class RemoteActivity : RemoteActivityBase(), OnRemoteControllerListener, NavController.OnDestinationChangedListener {

    companion object {
        private val TAG = RemoteActivity::class.simpleName
        /**
         * JvmField exposes this as a plain static field to Java callers; onResponse sets it true
         * or false, and any other event leaves it unchanged.
         */
        @JvmField var touchEnabled = false
        /**
         * This is a placeholder default; navigateToRemote replaces it, or an empty value, with the
         * app name, and disconnect sets it to empty.
         */
        var deviceName = "Remote TV"
        var dialogDescription = ""
        var retryCount = 0
    }

    val viewModel: TvSelectionHolder by viewModels()

    /**
     * The factory runs only on first access, so the rating dialog is built only if something reads
     * it.
     */
    val ratingDialogLazy = lazy(RemoteDialogFactory(19) as () -> RatingDialogFragment)

    lateinit var navController: NavController
    lateinit var remoteTvController: RemoteTvController
    var pendingReconnect = false

    internal var keyboardDialog: SearchDialog? = null

    /**
     * The check compares the current destination's class name, so a destination that is not a
     * fragment destination yields false.
     */
    fun isOnNormalFragment(): Boolean {
        val currentDestination = navController.currentDestination
        return if (currentDestination is FragmentNavigator.Destination) {
            currentDestination.className == ControllerNormalFragment::class.java.name || currentDestination.className == ControllerNormalFragment::class.java.name
        } else false
    }

    fun navigateToHome() {
        navController.navigate(R.id.action_remoteFragment_to_homeFragment)
    }

    /**
     * Returns early when the current destination is already remoteFragment, so a second copy is
     * not pushed onto the back stack.
     */
    fun navigateToRemote() {
        if (navController.currentDestination?.let { it.id == navController.graph[R.id.remoteFragment].id } == true) {
            return
        }
        if (navController.currentDestination?.let { it.id == navController.graph[R.id.remoteFragment].id } == true) {
            return
        }
        // For example, deviceName "Living Room" is passed through, while "" or "Remote TV" becomes
        // the app_name string.
        navController.navigate(R.id.remoteFragment, Bundle().apply {
            putString("device_name", if (deviceName.isEmpty() || deviceName == "Remote TV") getString(R.string.app_name) else deviceName)
        })
    }

    fun showConnectingDialog() {
        DeviceDialogs.showMessageDialog(
            this,
            1,
            String.format(getString(R.string.connect_to_device_name, deviceName), deviceName),
            RemoteActionCallback(this, 4),
            null
        )
    }

    fun showDisconnectDialog(onDisconnect: () -> Unit) {
        // Falls back to "Remote TV" when disconnect has already cleared the name.
        val content = deviceName.ifEmpty { "Remote TV" }
        DeviceDialogs.showConfirmDialog(
            activity = this,
            description = dialogDescription,
            content = content,
            positive = getString(R.string.disconnect),
            onNegative = RemoteDialogFactory(18),
            onPositive = DeviceActionRunner(this, 4, onDisconnect),
            negative = getString(R.string.cancel)
        )
    }

    fun connectTv(tvEntity: TvEntity, fromReconnect: Boolean) {
        // Posting to the UI thread lets this be called from controller callbacks on other threads.
        runOnUiThread(ConnectTvRunnable(this, tvEntity, fromReconnect))
    }

    fun disconnect() {
        remoteTvController.disconnectTV()
        // Clearing the shared description and name means later dialogs show their fallbacks
        // instead of the old device.
        dialogDescription = ""
        deviceName = ""
    }

    fun navigateToController(tvEntity: TvEntity, fromReconnect: Boolean) {
        // Storing the entity in the view model keeps it reachable by anything sharing this view
        // model, in addition to the navigation argument.
        viewModel.tvEntity = tvEntity
        navController.navigate(R.id.action_homeFragment_to_controllerNormalFragment, Bundle().apply {
            putParcelable("tvEntity", tvEntity)
            putBoolean("fromReconnect", fromReconnect)
        })
    }

    public override fun onPause() {
        super.onPause()
        // This stops destination callbacks to the activity while it is paused.
        navController.removeOnDestinationChangedListener(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // When the nav stack has nothing to pop, the superclass handles the up action.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val className = destination.javaClass
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 is the update flow's result, as the AppUpdateManager log below shows.
        if (requestCode == 1000) {
            when (resultCode) {
                Activity.RESULT_OK -> AdManager.getInstance().appResumeEnabled = false
                else -> {
                    val config = UpdateConfig.getInstance(this)
                    if (config.updateType == "force_update") {
                        AdManager.getInstance().appResumeEnabled = false
                    } else if (RemoteConfigManager.getConfig().isAdsEnabled()) {
                        AdManager.getInstance().appResumeEnabled = true
                    }
                }
            }

            val inAppUpdateConfig = UpdateConfig.getInstance(this)
            val dismissCallback = DismissCallback(this, 20)
            if (requestCode == 1000 && resultCode != Activity.RESULT_OK) {
                Log.e("AppUpdateManager", "Update flow failed! Result code: $resultCode")

                // Restart the flow when the update is forced
                if (inAppUpdateConfig.updateType == "force_update") {
                    // The flow restarts only if activityRef yields a live activity; a null at
                    // either step skips the restart without error.
                    inAppUpdateConfig.activityRef
                        ?.get()
                        ?.let { activity ->
                            inAppUpdateConfig.startUpdateFlow(activity, dismissCallback)
                        }
                }
            }
        }
    }

    override fun onKeyboardStatus(response: InputRemoteResponse) {
        val event = response.event
        // Only these two input events are handled; any other event is ignored.
        if (event == "ms.remote.imeStart") {
            runOnUiThread(RemoteDialogRunnable(this, 2))
        } else if (event == "ms.remote.imeUpdate") {
            runOnUiThread(TaskDispatcher(this, 15, response))
        }
    }

    override fun onResponse(response: BaseRemoteResponse<*>) {
        val event = response.event
        if (event == "ms.remote.touchEnable") {
            touchEnabled = true
        } else if (event == "ms.remote.touchDisable") {
            touchEnabled = false
        }
    }

    override fun onClose(code: Int, reason: String, closedByUser: Boolean) {
        runOnUiThread(RemoteDialogRunnable(this, 1))
    }

    override fun onError(ex: Exception) {
    }

    override fun onOpen(message: String) {
    }

    override fun onConnected(host: String, uuid: String, devicesName: String, response: ConnectRemoteResponse) {
        // The connect response, host, device name and uuid go to one task that runs on the UI
        // thread.
        runOnUiThread(BackgroundTask(response, this, host, devicesName, uuid, 1))
    }

    override fun onTimeOutConnect() {
        runOnUiThread(RemoteDialogRunnable(this, 0))
    }

    override fun onNeverConnect() {
        runOnUiThread(RemoteDialogRunnable(this, 4))
    }

    override fun onRejectConnectByUser() {
        runOnUiThread(RemoteDialogRunnable(this, 3))
    }

}
