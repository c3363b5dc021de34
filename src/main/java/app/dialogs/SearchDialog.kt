/*
 * A full-screen text input dialog that does all its setup in the constructor. It inflates the
 * data-binding layout and attaches a text watcher that passes each change to callback, a focus
 * listener, and an editor action listener tied to actionDone. It also adds click listeners for the
 * clear and back icons and a key listener, then asks the input method to show the keyboard.
 * binding is internal so these helper listener classes can reach the views through the dialog.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import app.binding.DialogInputTextBinding
import app.remote.ui.RemoteActionCallback
import app.ui.callback.DispatchingCallback

class SearchDialog(
    private val activity: Context,
    callback: DispatchingCallback,
    actionDone: RemoteActionCallback
) : Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    internal val binding: DialogInputTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
        binding = DataBindingUtil.inflate(layoutInflater, com.bridaren.casttotv.R.layout.dialog_input_text, null, false)
        setContentView(binding.root)

        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, callback))
        binding.searchInput.setOnFocusChangeListener(FocusListener(this, 0))
        binding.searchInput.setOnEditorActionListener(
            EditorActionListener(actionDone, this)
        )
        binding.searchInput.let {
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                it, 0
            )
            it.requestFocus()
        }

        binding.clearIcon.setOnClickListener(SearchClickListener(this, 0))
        binding.backIcon.setOnClickListener(SearchClickListener(this, 1))
        // With this off, the back key and outside touches do not cancel the dialog on their own.
        setCancelable(false)
        setOnKeyListener(DismissKeyListener())
    }

}
