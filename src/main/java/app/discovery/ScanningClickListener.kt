/*
 * Routes clicks on the scanning screen by kind. Kinds 0 and 1 navigate with the
 * discovery-to-scanning action, kind 2 returns to the discovery screen, and any other kind runs
 * the fragment's network check and prompt.
 */
package app.discovery

import android.view.View
import app.ui.BaseFragment
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.discovery.ScanningDiscoveryFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

class ScanningClickListener(private val kind: Int, private val fragment: ScanningDiscoveryFragment) : View.OnClickListener {
    override fun onClick(v: View) { when (kind) {
        0, 1 -> {
            with ((fragment.myActivity as RemoteActivity).navController) {
                navigate(R.id.action_discovery_to_scanning, null)
            }
        }
        2 -> {
                BaseFragment.navigateTo(fragment, R.id.action_scanning_to_discovery)
        }
        else -> {
            fragment.checkNetworkAndPrompt()
        }
    } }
}
