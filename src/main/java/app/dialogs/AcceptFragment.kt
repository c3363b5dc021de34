/*
 * A dialog fragment with three clickable views: the title runs the accept action and then closes
 * the dialog, while the subtitle and the surrounding frame only close it.
 */
package app.dialogs

import android.view.LayoutInflater
import app.binding.DialogAcceptBinding
import app.home.handlers.HomeActionFunction
import app.ui.BaseBindingDialogFragment

class AcceptFragment(private val onAcceptClick: HomeActionFunction) :
    BaseBindingDialogFragment<DialogAcceptBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): DialogAcceptBinding {
        return DialogAcceptBinding.inflate(inflater)

    }

    override fun setupViews() {
        // Only this view triggers onAcceptClick; the other two listeners close the dialog without
        // running it.
        binding.titleText.setOnClickListener {
            // The action runs before dismiss() runs.
            onAcceptClick.invoke()
            this.dismiss()
        }
        binding.subtitleText.setOnClickListener {
            dismiss()
        }
        binding.frame.setOnClickListener {
            dismiss()
        }
    }
}
