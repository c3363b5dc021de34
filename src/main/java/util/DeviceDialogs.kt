package util

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The remote screen's message and confirm dialogs.
 */
object DeviceDialogs {
    /**
     * Shows message with an OK button that runs onPositive; onNegative, when given, adds a cancel
     * button that runs it. type 1 is a notice (connecting), 2 an error (disconnected, timed out);
     * an error dialog cannot be dismissed without a button.
     */
    @JvmStatic
    fun showMessageDialog(
        activity: Activity,
        type: Int,
        message: String,
        onPositive: (() -> Any?)?,
        onNegative: (() -> Any?)?
    ) {
        // A finishing activity can't take a new window, so the call is dropped and neither
        // callback runs.
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(type != 2)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositive?.invoke() }
        // Without onNegative the dialog has only OK, so for type 2 OK is the sole way to close it.
        if (onNegative != null) {
            builder.setNegativeButton(android.R.string.cancel) { _, _ -> onNegative() }
        }
        builder.show()
    }

    /**
     * Asks to confirm: description is the title, content the message; the positive button runs
     * onPositive and the negative one onNegative.
     */
    @JvmStatic
    fun showConfirmDialog(
        activity: Activity,
        description: String,
        content: String,
        positive: String,
        onNegative: () -> Any?,
        onPositive: () -> Any?,
        negative: String
    ) {
        // On a finishing activity nothing is shown and neither callback runs.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(description)
            .setMessage(content)
            .setPositiveButton(positive) { _, _ -> onPositive() }
            .setNegativeButton(negative) { _, _ -> onNegative() }
            .show()
    }
}
