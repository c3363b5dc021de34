package app.common

import android.app.Activity
import android.app.Dialog
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.binding.LayoutInputDialogReskinBindingImpl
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
        // Not cancelable, so back and outside taps do nothing and one of the two buttons must be
        // chosen. Either button closes the dialog.
        AlertDialog.Builder(activity)
            .setMessage(R.string.msg_error_connect_to_the_internet)
            .setCancelable(false)
            .setPositiveButton(R.string.connect) { _, _ -> onRetry() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    /**
     * Asks for one line of text (layout_input_dialog_reskin): title and description on top, the
     * field starting with imageId's text, the confirm button titled positiveButton when given, the
     * field limited by hintValue (length, input type, accepted digits). Confirm closes the dialog
     * and hands over the text as typed; cancel closes it and runs listener.
     */
    @JvmStatic
    fun showInputDialog(
        activity: Activity,
        title: String,
        description: String?,
        imageId: String?,
        positiveButton: String?,
        listener: (() -> Any?)?,
        callback: (String) -> Any?,
        hintValue: InputTypeEdittext,
    ) {
        val binding = DataBindingUtil.inflate<LayoutInputDialogReskinBindingImpl>(activity.layoutInflater, R.layout.layout_input_dialog_reskin, null, false)
        // Dialog is cancelable by default. A back press closes it without running callback or
        // listener.
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        binding.titleView.text = title
        // A null description or imageId shows as empty text.
        binding.labelView.text = description
        binding.errorView.visibility = View.GONE
        binding.editText.setText(imageId)
        // Without positiveButton, the layout's own label stays on the confirm button.
        positiveButton?.let { binding.valueView.text = it }
        hintValue.type?.let { binding.editText.inputType = it }
        // This is set after inputType, so the digits listener is the one in effect. An empty
        // digits string keeps the input type's listener.
        if (hintValue.digits.isNotEmpty()) binding.editText.keyListener = DigitsKeyListener.getInstance(hintValue.digits)
        // This replaces any filters from the layout. A null length keeps them.
        hintValue.length?.let { binding.editText.filters = arrayOf(InputFilter.LengthFilter(it)) }
        binding.valueView.setOnClickListener {
            dialog.dismiss()
            // The text is passed untrimmed and may be empty. Nothing checks it.
            callback(binding.editText.text.toString())
        }
        binding.hintView.setOnClickListener {
            dialog.dismiss()
            // With a null listener, cancel only closes the dialog.
            listener?.invoke()
        }
        dialog.show()
    }
}
