/*
 * A confirmation dialog for disconnecting. show() builds a separate themed Dialog around a newly
 * inflated binding. Its first text view only cancels that inner dialog, and its second runs
 * onDisconnect and then cancels it.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import app.binding.DisconnectBinding
import com.bridaren.casttotv.R

class DisconnectDialog(private val context: Context, private val onDisconnect: () -> Unit) :
    Dialog(context) {
    private var dialog: Dialog? = null
    private lateinit var binding: DisconnectBinding
    override fun show() {
        // The binding is inflated on every show(), so calling show() again creates a new inner
        // dialog and replaces the dialog reference.
        binding = DisconnectBinding.inflate(layoutInflater)
        dialog = Dialog(context, R.style.DialogTheme).apply {
            setContentView(binding.root)
            window?.setBackgroundDrawableResource(R.drawable.dialog_bg_top_corner)
            show()

        }
        binding.firstText.setOnClickListener {
            dialog?.cancel()
        }
        binding.secondText.setOnClickListener {
            onDisconnect()
            dialog?.cancel()
        }

    }
}
