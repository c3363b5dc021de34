package app.dialogs

import android.view.View

/**
 * Clicks on the search bar icons: kind 0 (close icon) closes the dialog, kind 1 (the icon shown
 * while there is text) clears the field.
 */
class SearchClickListener(private val owner: SearchDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind other than 0 clears the text and leaves the dialog open.
        when (kind) {
            0 -> owner.dismiss()
            else -> owner.binding.searchInput.setText("")
        }
    }
}
