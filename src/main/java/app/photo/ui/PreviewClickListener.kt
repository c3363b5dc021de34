/*
 * Handles clicks on the photo preview screen by action code. Codes 0 and 1 step the selection back
 * or forward through the view model, 2 casts at once, and 3 casts only for premium users, showing
 * the rating dialog otherwise. Any other code pops the back stack.
 */
package app.photo.ui

import android.view.View

import com.bridaren.casttotv.presentation.ui.photo.PhotoPreviewFragment

import androidx.navigation.fragment.findNavController

// Click listener for the photo preview screen; the action selects what a click does
class PreviewClickListener(
    val fragment: PhotoPreviewFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val viewModel = fragment.photoViewModel
                viewModel.selectedIndexData.getValue()?.let {
                    // Stepping stops at index 0. A null current index makes the click do nothing.
                    if (it > 0) {
                        viewModel.selectPhoto(it - 1)
                    }
                }
            }
            1 -> {
                val viewModel = fragment.photoViewModel
                viewModel.selectedIndexData.getValue()?.let {
                    val files = viewModel.photoList.getValue()
                    // The last valid index is size - 1. For example, with 3 photos, index 2 has no
                    // next, and a null list blocks the step.
                    if (files != null && it < files.size - 1) {
                        viewModel.selectPhoto(it + 1)
                    }
                }
            }
            2 -> {
                fragment.onCastClick()
            }
            3 -> {
                if (fragment.preferences.isPremium()) {
                    fragment.onCastClick()
                } else if (!fragment.ratingDialog.isAdded) {
                    fragment.ratingDialog.apply {
                        // Rating and dismissal both end in onCastClick, through provider codes 2
                        // and 3.
                        onRateCallback = PreviewArgumentProvider(fragment, 2)::invoke
                        onDismissCallback = PreviewArgumentProvider(fragment, 3)::invoke
                        showDialog(fragment.childFragmentManager)
                    }
                }
            }
            else -> fragment.findNavController().popBackStack()
        }
    }
}
