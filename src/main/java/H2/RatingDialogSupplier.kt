package H2

import app.dialogs.RatingDialogFragment

/**
 * Lazy initializer of the audio preview's exit dialog, the rating dialog shown on leaving while
 * the app is not yet rated. kind is the lambda's slot and is never read.
 */
class RatingDialogSupplier(val kind: Int) : () -> RatingDialogFragment {
    /**
     * Each call builds a new dialog instance; nothing is cached here.
     */
    override fun invoke(): RatingDialogFragment = RatingDialogFragment()
}
