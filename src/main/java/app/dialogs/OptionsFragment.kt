/*
 * A two-option dialog fragment: the subtitle runs callback and then closes, and the title only
 * closes.
 */
package app.dialogs

import android.view.LayoutInflater
import app.binding.DialogOptionsBinding
import app.ui.BaseBindingDialogFragment

class OptionsFragment : BaseBindingDialogFragment<DialogOptionsBinding>() {
    /**
     * Defaults to a no-op, so if nothing is assigned before showing, a subtitle click only
     * dismisses.
     */
    var callback: () -> Unit = {}

    override fun inflateBinding(inflater: LayoutInflater): DialogOptionsBinding {
        return DialogOptionsBinding.inflate(inflater)
    }

    override fun setupViews() {
        binding.subtitleText.setOnClickListener {
            callback()
            this.dismiss()
        }
        binding.titleText.setOnClickListener {
            this.dismiss()
        }
    }


}
