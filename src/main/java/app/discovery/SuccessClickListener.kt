/*
 * Routes clicks on the success screen by kind. Kinds 0 and 1 navigate to the scanning screen, kind
 * 2 goes back up the navigation stack, and any other kind runs the fragment's network check and
 * prompt.
 */
package app.discovery

import android.view.View
import androidx.navigation.fragment.findNavController
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.discovery.DiscoverySuccessFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

class SuccessClickListener(private val kind: Int, private val fragment: DiscoverySuccessFragment) : View.OnClickListener {
    override fun onClick(v: View) { when (kind) {
        0, 1 -> {
                with ((fragment.myActivity as RemoteActivity).navController) { navigate(R.id.action_discovery_to_scanning, null) }
        }
        2 -> {
                // If navigating up fails, the exception is printed and swallowed, so the click
                // never throws out of onClick.
                try {
                fragment.findNavController().navigateUp()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else -> {
            fragment.checkNetworkAndPrompt()
        }
    } }
}
