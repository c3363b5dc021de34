package app.common

import android.app.Dialog

/**
 * Shows the remote screen's dialogs.
 */
object DialogUtils {
    @JvmStatic
    fun show(dialog: Dialog) {
        dialog.show()
    }
}
