package app.dialogs

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.remote.ui.RemoteActionCallback

/**
 * The keyboard's Done action ends the TV's text input and closes the search dialog.
 */
class EditorActionListener(private val actionDone: RemoteActionCallback, private val owner: SearchDialog) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false so the field's default handling still runs; Done ends the TV
        // input before dismissing.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            actionDone.invoke()
            owner.dismiss()
            return true
        }
        return false
    }
}
