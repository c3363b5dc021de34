/*
 * Maps an action code to one RemoteActivity operation so that dialogs can take plain () -> Unit
 * callbacks. Codes 0, 4, 5, 7 and 11 open the remote; 1, 6, 8 and 12 go home; 2 and 3 finish; 9
 * and 10 show the connecting dialog. Every other code ends text input.
 */
package app.remote.ui

import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

class RemoteActionCallback(private val activity: RemoteActivity, private val action: Int) :
    () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                activity.navigateToRemote()
            }
            1 -> {
                activity.isOnNormalFragment().takeIf { true }?.run { activity.navigateToHome() } ?: activity.navigateToHome()
            }
            2, 3 -> {
                activity.finish()
            }
            4, 5 -> {
                activity.navigateToRemote()
            }
            6 -> {
                activity.isOnNormalFragment().takeIf { true }?.run { activity.navigateToHome() } ?: activity.navigateToHome()
            }
            7 -> {
                activity.navigateToRemote()
            }
            8 -> {
                activity.isOnNormalFragment().takeIf { true }?.run { activity.navigateToHome() } ?: activity.navigateToHome()
            }
            9, 10 -> {
                activity.showConnectingDialog()
            }
            11 -> {
                activity.navigateToRemote()
            }
            12 -> {
                activity.isOnNormalFragment().takeIf { true }?.run { activity.navigateToHome() } ?: activity.navigateToHome()
            }
            else -> {
                // Reached by code 13, which RemoteDialogRunnable passes to the keyboard
                // SearchDialog.
                activity.remoteTvController.sendInputEnd()
            }
        }
    }

}
