/*
 * A text watcher for SearchDialog that acts only after each edit. It shows backIcon while the text
 * is non-empty and forwards the full current text to callback.
 */
package app.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.callback.DispatchingCallback

class SearchTextWatcher(
    private val owner: SearchDialog, private val callback: DispatchingCallback
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        owner.binding.backIcon.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        callback.invoke(s.toString())
    }
}
