/*
 * The dialog's only content is a ProgressBar created in code, so no layout is inflated; its look
 * comes from themeResId.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar

/**
 * Progress dialog shown while a flexible update downloads.
 */
class UpdateInstallStateHolder(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
    }
}
