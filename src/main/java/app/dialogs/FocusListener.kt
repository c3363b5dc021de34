package app.dialogs

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focus callback of the search field; kind 0 opens the soft keyboard when the field gains focus.
 */
class FocusListener(private val owner: SearchDialog, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Other kinds do nothing; if no input service is returned, the keyboard request is
        // skipped.
        if (kind == 0 && hasFocus) {
            (owner.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(v, 0)
        }
    }
}
