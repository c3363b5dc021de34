/*
 * Routes clicks on the discovery screen by kind. Kinds 0 and 1 navigate to the scanning screen,
 * kind 2 runs the fragment's Wi-Fi check, and any other value opens the IP input dialog.
 */
package app.discovery

import android.view.View
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.discovery.DiscoveryFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

class DiscoveryClickListener(private val kind: Int, private val fragment: DiscoveryFragment) : View.OnClickListener {
    override fun onClick(v: View) { when (kind) {
        0, 1 -> {
            with ((fragment.myActivity as RemoteActivity).navController) {
                navigate(R.id.action_discovery_to_scanning, null)
            }
        }
        2 -> {
            with (fragment) { checkWifiConnection() }
        }
        else -> {
            fragment.showIpInputDialog()
        }
    } }
}
