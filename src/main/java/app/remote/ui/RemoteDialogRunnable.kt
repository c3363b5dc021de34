/*
 * A Runnable whose index picks which dialog to show on RemoteActivity, with each button bound to a
 * RemoteActionCallback code. Indices 0 and 1 confirm a disconnect using the device name, 2 shows
 * the keyboard search dialog and 3 shows a non-cancelable error dialog. Any other index shows the
 * plain disconnect message. All of them must run on the main thread because they create and show
 * dialogs.
 */
package app.remote.ui

import android.app.Dialog
import app.ui.callback.DispatchingCallback
import util.DeviceDialogs
import app.common.DialogUtils
import app.databinding.ActivityConfirmDialogBinding
import app.dialog.DialogButtonClickListener
import app.dialogs.SearchDialog
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

class RemoteDialogRunnable(private val activity: RemoteActivity, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                val string = activity.getString(R.string.disconnect_description)
                // Only this branch falls back to "Remote TV" for an empty name. Its callbacks are
                // code 7, which opens the remote, and code 8, which goes home.
                val name = RemoteActivity.deviceName.ifEmpty { "Remote TV" }
                DeviceDialogs.showMessageDialog(
                    activity,
                    2,
                    String.format(string, name),
                    RemoteActionCallback(activity, 7),
                    RemoteActionCallback(activity, 8)
                )
            }
            1 -> {
                val string = activity.getString(R.string.disconnect_description)
                // Formats the raw name, empty or not. Callback codes 5 and 6 open the remote and
                // go home, like 7 and 8.
                val name = RemoteActivity.deviceName
                DeviceDialogs.showMessageDialog(
                    activity,
                    2,
                    String.format(string, name),
                    RemoteActionCallback(activity, 5),
                    RemoteActionCallback(activity, 6)
                )
            }
            2 -> {
                // The dialog is cached on the activity, so later runs reuse it with its callbacks
                // intact. Code 13 falls through to ending text input.
                if (activity.keyboardDialog == null) {
                    SearchDialog(activity, DispatchingCallback(activity, 6), RemoteActionCallback(activity, 13)).also { activity.keyboardDialog = it }.show()
                } else {
                    activity.keyboardDialog!!.show()
                }
            }
            3 -> {
                // getString never returns null, so the let below always sets the title.
                val message: String? = activity.getString(R.string.error)
                val closeAction = RemoteActionCallback(activity, 12)
                val retryAction = RemoteActionCallback(activity, 11)
                Dialog(activity).apply {
                    // Tạo View từ layout
                    val binding = ActivityConfirmDialogBinding.inflate(activity.layoutInflater)
                    setContentView(binding.root)

                    message?.let { binding.tvTitle.text = it }
                    // Try Again runs code 11, which navigates to the remote, and Close runs code
                    // 12, which goes home.
                    binding.btnTryAgain.setOnClickListener(DialogButtonClickListener(this, 9, retryAction))
                    binding.btnClose.setOnClickListener(DialogButtonClickListener(this, 8, closeAction))
                    // Back presses and outside touches do not dismiss the dialog, which leaves
                    // only its two buttons.
                    setCancelable(false)
                    DialogUtils.show(this)
                }
            }
            else -> {
                val string = activity.getString(R.string.disconnect_message)
                // Code 0 opens the remote and code 1 goes home.
                DeviceDialogs.showMessageDialog(
                    activity,
                    2,
                    string,
                    RemoteActionCallback(activity, 0),
                    RemoteActionCallback(activity, 1)
                )
            }
        }
    }
}
