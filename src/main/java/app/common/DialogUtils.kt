package app.common

import android.app.Activity
import android.app.Dialog
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.FormBinding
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
        AlertDialog.Builder(activity)
            .setMessage(R.string.msg_error_connect_to_the_internet)
            .setCancelable(false)
            .setPositiveButton(R.string.connect) { _, _ -> onRetry() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    /**
     * Asks for one line of text (layout_input_dialog_reskin): title and message on top, the field
     * prefilled with text and showing hint, limited by inputType (length, input type, accepted
     * digits). The confirm button closes the dialog and hands over the text as typed; the cancel
     * button closes it and calls onCancel.
     */
    @JvmStatic
    fun showInputDialog(
        activity: Activity,
        title: String,
        message: String?,
        text: String?,
        hint: String?,
        onCancel: (() -> Any?)?,
        onConfirm: (String) -> Any?,
        inputType: InputTypeEdittext,
    ) {
        val binding = DataBindingUtil.inflate<FormBinding>(activity.layoutInflater, R.layout.layout_input_dialog_reskin, null, false)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        binding.titleView.text = title
        binding.labelView.text = message
        binding.errorView.visibility = View.GONE
        binding.editText.setText(text)
        binding.editText.hint = hint
        inputType.type?.let { binding.editText.inputType = it }
        if (inputType.digits.isNotEmpty()) binding.editText.keyListener = DigitsKeyListener.getInstance(inputType.digits)
        inputType.length?.let { binding.editText.filters = arrayOf(InputFilter.LengthFilter(it)) }
        binding.valueView.setOnClickListener {
            dialog.dismiss()
            onConfirm(binding.editText.text.toString())
        }
        binding.hintView.setOnClickListener {
            dialog.dismiss()
            onCancel?.invoke()
        }
        dialog.show()
    }
}
