/*
 * Handles clicks on the home screen, with the mode choosing the button's action. Modes 0 to 2 ask
 * the fragment for permissions first and pass the HomeActionFunction to run next, which then gates
 * navigation through ActionGate. For example, mode 0 leads to action 4 and then to action 16, the
 * photo screen.
 */
package app.home.handlers

import com.bridaren.casttotv.R
import actions.ActionGate
import android.view.View
import app.cast.ui.DeviceActionRunner
import com.bridaren.casttotv.presentation.ui.home.HomeFragment
import app.dialogs.DisconnectDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment

class HomeClickListener(
    val fragment: HomeFragment,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.requestPermissions(HomeActionFunction(fragment, 4))
            }

            1 -> {
                // Mode 1 ends at the video screen (12, then 15), and mode 2 ends at the audio
                // screen (1, then 14).
                fragment.requestPermissions(HomeActionFunction(fragment, 12))
            }

            2 -> {
                fragment.requestPermissions(HomeActionFunction(fragment, 1))
            }

            3 -> {
                val howToUseAction = ActionOnlyNavDirections(R.id.action_home_to_how_to_use)
                NavHostFragment.findNavController(fragment).navigate(howToUseAction)
            }

            4 -> {
                val settingAction = ActionOnlyNavDirections(R.id.action_home_to_setting)
                NavHostFragment.findNavController(fragment).navigate(settingAction)
            }

            5 -> {
                val context = fragment.context
                if (context != null) {
                    // Nothing is shown while the fragment is detached and context is null.
                    // Otherwise the dialog gets the invoke of DeviceActionRunner mode 2 as its
                    // callback.
                    DisconnectDialog(context, DeviceActionRunner(context, 2, fragment)::invoke).show()
                }
            }

            6 -> {
                val owner = fragment.requireActivity()
                // Modes 6 and 7 gate the remote activity (action 8) and the device search (action
                // 3).
                ActionGate.runAction(owner, HomeActionFunction(fragment, 8))
            }

            7 -> {
                val owner = fragment.requireActivity()
                ActionGate.runAction(owner, HomeActionFunction(fragment, 3))
            }

            else -> {
                // Any mode above 7 opens screen mirroring through action 7.
                val owner = fragment.requireActivity()
                ActionGate.runAction(owner, HomeActionFunction(fragment, 7))
            }
        }
    }
}
