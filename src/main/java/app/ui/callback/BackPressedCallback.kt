package app.ui.callback

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The system back of the cast screens, by kind: 11 (screen mirroring) goes up like its back
 * button, 12 (device search) leaves the screen like its back button.
 */
class BackPressedCallback(private val fragment: Fragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            // Only kind 11 navigates up; every other kind, 12 included, pops the back stack, so an
            // unknown kind also leaves the screen.
            11 -> fragment.findNavController().navigateUp()
            else -> fragment.findNavController().popBackStack()
        }
    }
}
