package app.binding

import android.view.View
import app.dialogs.RatingDialogFragment

/**
 * A rating listener chosen by kind; kind 21 (the only one in use) is the rating dialog's: the
 * arrow pointing at the stars shows only while no star is picked. The extra is the app name the
 * dialog's title was built with.
 */
class IndexedCallback(
    private val target: Any,
    private val kind: Int,
    private val extra: Any?
) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        // Any target other than a RatingDialogFragment throws ClassCastException.
        val fragment = target as RatingDialogFragment
        // INVISIBLE rather than GONE keeps the arrow's space, so the stars don't shift when it
        // hides.
        fragment.binding.ivArrow.visibility = if (rating == 0) View.VISIBLE else View.INVISIBLE
    }
}
