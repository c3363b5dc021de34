package cast

import app.dialogs.RatingDialogFragment

/**
 * RemoteActivity's small factories chosen by kind: 19 builds the rating dialog offered when the
 * remote screen is left (its lazy ratingDialogLazy), 18 is the disconnect dialog's negative action,
 * which only closes the dialog.
 */
class RemoteDialogFactory(private val kind: Int) : () -> Any {
    /**
     * Every kind other than 19, including 18, returns Unit, so the call builds nothing.
     */
    override fun invoke(): Any = when (kind) {
        19 -> RatingDialogFragment()
        else -> Unit
    }
}
