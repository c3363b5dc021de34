package views

import android.view.View

/**
 * Dims and disables a view when inactive (e.g. "previous" on the first item), and restores it
 * otherwise.
 */
fun View.setInactive(inactive: Boolean) {
    // Both lines change together, so a dimmed view never takes clicks and an enabled one is never
    // dimmed.
    isEnabled = !inactive
    alpha = if (inactive) 0.5f else 1f
}

/** Shows the view when visible is true, otherwise removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so the view gives up its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Removes the view from the layout when gone is true, otherwise shows it. */
fun View.setGone(gone: Boolean) {
    setVisible(!gone)
}
