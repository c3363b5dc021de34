/*
 * Handles clicks on the video screen, with the type fixed at construction choosing the action: 0
 * pops the back stack, 1 opens device search, and any other value shows a disconnect dialog.
 */
package app.video.listeners

import com.bridaren.casttotv.R
import android.view.View
import com.bridaren.casttotv.presentation.ui.video.VideoFragment
import app.cast.ui.DeviceActionRunner
import app.dialogs.DisconnectDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment

class VideoFragmentClickListener(
    val fragment: VideoFragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> NavHostFragment.findNavController(fragment).popBackStack()
            1 -> {
                // opens the device search screen
                NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(R.id.action_video_to_search_device))
            }

            else -> {
                // No dialog appears once the fragment has no context; on confirm the dialog runs a
                // DeviceActionRunner built with code 6.
                fragment.context?.let {
                    DisconnectDialog(
                        it,
                        DeviceActionRunner(it, 6, fragment)::invoke
                    ).show()
                }
            }
        }
    }
}
