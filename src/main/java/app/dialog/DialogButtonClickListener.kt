package app.dialog

import android.app.Dialog
import android.view.View

/**
 * A dialog button's click (kinds 8 and 9: the remote's close and try-again buttons): closes the
 * dialog, then runs the button's action.
 */
class DialogButtonClickListener(
    private val dialog: Dialog,
    private val kind: Int,
    private val action: () -> Unit
) : View.OnClickListener {
    /**
     * Dismisses before the action, so an action that reopens a dialog finds this one closed.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
        action()
    }
}
