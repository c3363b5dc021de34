/*
 * Routes a click on the photo screen by the action code fixed at construction. Code 0 pops the
 * back stack, code 1 navigates to the device search screen, and any other code shows a
 * DisconnectDialog that is handed the invoke of a DeviceActionRunner built with code 3.
 */
package app.photo.ui

import com.bridaren.casttotv.R
import android.view.View

import com.bridaren.casttotv.presentation.ui.photo.PhotoFragment

import app.cast.ui.DeviceActionRunner
import app.dialogs.DisconnectDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

// Click listener for the photo screen; the action selects what a click does
class PhotoClickListener(val fragment: PhotoFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0-> {
                fragment.findNavController().popBackStack()
            }
            1-> {
                // Opens the device search screen
                val directions = ActionOnlyNavDirections(R.id.action_photo_to_search_device)
                fragment.findNavController().navigate(directions)
            }
            else-> {
                // Without an attached context the dialog can't be built, so the click is dropped.
                val context = fragment.context ?: return
                DisconnectDialog(context, DeviceActionRunner(context, 3, fragment)::invoke).show()
            }
        }
    }
}
