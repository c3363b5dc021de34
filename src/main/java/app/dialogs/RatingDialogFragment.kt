/*
 * Asks the user for a star rating in a dialog fragment. setupViews fills the texts, mirrors the
 * arrow for right-to-left layouts and gives the rate button to ViewClickListener action 0, which
 * sets ratingSubmitted before dismissing. onDismiss checks that flag, so onDismissCallback fires
 * only when the dialog closes without a submitted rating.
 */
package app.dialogs

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.ui.BaseBindingDialogFragment
import app.binding.IndexedCallback
import app.binding.RatingDialogBinding
import util.LockScreenSettings
import com.bridaren.casttotv.R
import org.koin.android.ext.android.inject

class RatingDialogFragment : BaseBindingDialogFragment<RatingDialogBinding>() {

    val ratingPrefs: LockScreenSettings by inject()
    var onRateCallback: () -> Unit = {}
    var onDismissCallback: () -> Unit = {}
    var ratingSubmitted = false

    override fun inflateBinding(inflater: LayoutInflater): RatingDialogBinding {
        return RatingDialogBinding.inflate(inflater)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!ratingSubmitted) {
            onDismissCallback.invoke()
        }
    }

    override fun setupViews() {
        val appName = safeContext.getString(R.string.app_name)

        binding.tvTitle.text = safeContext.getString(R.string.dialog_receive_casting_title, appName)
        binding.tvMessage.text = safeContext.getString(R.string.rating_dialog_description)

        // Mirroring makes the arrow point the other way in right-to-left layouts, and the else
        // branch puts back 1 so the arrow never stays flipped.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.ivArrow.scaleX = -1f
        } else {
            binding.ivArrow.scaleX = 1f
        }


        binding.tvRate.setOnClickListener(ViewClickListener(this, 0))


        binding.ratingBar.setRatingChangeListener(IndexedCallback(this, 21, appName))
    }


}
