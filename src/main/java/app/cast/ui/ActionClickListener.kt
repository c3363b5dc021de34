/*
 * Handles a click on the audio screen according to actionType: 0 pops the navigation back stack, 1
 * navigates to the device search destination, and any other value shows a DisconnectDialog. That
 * dialog's callback is DeviceActionRunner case 0, with this fragment's context as target and the
 * fragment as arg.
 */
package app.cast.ui

import com.bridaren.casttotv.R
import android.view.View
import app.dialogs.DisconnectDialog
import com.bridaren.casttotv.presentation.ui.audio.AudioFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment

class ActionClickListener(
    val fragment: AudioFragment,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> NavHostFragment.findNavController(fragment).popBackStack()
            1 -> {
                val action = ActionOnlyNavDirections(R.id.action_audio_to_search_device)
                NavHostFragment.findNavController(fragment).navigate(action)
            }
            else -> fragment.context?.let { context ->
                DisconnectDialog(context, DeviceActionRunner(context, 0, fragment)::invoke).show()
            }
        }
    }
}
