package app.dialogs

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * The dialog is not cancelable, so the back key closes it here.
 */
class DismissKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Acts on key release only; the down event returns false and passes on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dialog.dismiss()
            return true
        }
        return false
    }
}
