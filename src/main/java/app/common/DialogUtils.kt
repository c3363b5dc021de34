package app.common

import android.app.Activity
import android.app.Dialog
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.dialogs.InputTypeEdittext
import com.bridaren.casttotv.R

/**
 * Shows the remote screen's dialogs.
 */
object DialogUtils {
    @JvmStatic
    fun show(dialog: Dialog) {
        dialog.show()
    }

    /**
     * Tells that the phone is offline: the positive button runs onRetry (the caller's check again),
     * the negative one onCancel.
     */
    @JvmStatic
    fun showNoNetworkDialog(activity: Activity, onRetry: () -> Any?, onCancel: () -> Any?) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.msg_error_connect_to_the_internet)
            .setCancelable(false)
            .setPositiveButton(R.string.connect) { _, _ -> onRetry() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    /**
     * Asks for one line of text (an IP address) limited by hintValue: the positive button hands
     * the trimmed text to callback, the negative one runs listener.
     */
    @JvmStatic
    fun showInputDialog(
        activity: Activity,
        title: String,
        description: String,
        imageId: Int?,
        positiveButton: String,
        listener: () -> Any?,
        callback: (String) -> Any?,
        hintValue: InputTypeEdittext
    ) {
        val editText = EditText(activity).apply {
            hint = description
            hintValue.type?.let { inputType = it }
            keyListener = DigitsKeyListener.getInstance(hintValue.digits)
            hintValue.length?.let { filters = arrayOf(InputFilter.LengthFilter(it)) }
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(editText)
            .setPositiveButton(positiveButton) { _, _ -> callback(editText.text.toString().trim()) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener() }
            .show()
    }
}
