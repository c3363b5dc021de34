/*
 * Handles results that reach the discovery fragment, chosen by kind. Kind 0 takes a typed IP
 * address, looks it up among the saved devices and connects, reusing the saved entity when it
 * finds one. Any other kind takes a ScanState. A loading state starts the scale animation. A
 * non-empty device list navigates to the success screen with the list under "DATA_KEY". An empty
 * list shows the failure views and stops discovery. An error goes through the self action, so the
 * discovery screen is shown again.
 */
package app.discovery

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.discovery.DiscoveryFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import app.ui.BaseFragment
import app.util4.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state.DevicesLoadedState
import app.state.ErrorState
import state.ScanState
import app.state.LoadingState

class DiscoveryResultHandler(private val kind: Int, private val fragment: DiscoveryFragment) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) { when (kind) {
        0 -> {
                val ip = p as String
                // The saved-device query reads the table synchronously, so it runs on IO, and
                // the lookup and connect continue there.
                fragment.lifecycleScope.launch(Dispatchers.IO) { val devices = fragment.viewModel.getAllDevices()
                         // The match uses the exact address string, and if several saved devices
                         // share that address, find takes the first one.
                         val entity = devices.find {
                             it.address == ip
                         }
                         // An address with no saved entry is connected as a new entity that holds
                         // only the address.
                         if (entity == null) {
                             (fragment.myActivity as RemoteActivity).connectTv(
                                 TvEntity(address = ip),
                                 false // not in the saved list
                             )
                         } else {
                             (fragment.myActivity as RemoteActivity).connectTv(
                                 entity,
                                 true // found in the saved list
                             )
                         }}
        }
        else -> {
                // While shouldAutoScan is set and a network is connected, the flag is cleared and
                // this state is dropped, so only the first such result is skipped; with no
                // connection the state is handled normally.
                val res = p as ScanState?; if (fragment.shouldAutoScan) {
                val connectivity = fragment.myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivity.activeNetworkInfo
                if (activeNetwork?.isConnected == true) {
                    fragment.shouldAutoScan = false
                    return
                }
            }
            // A null state throws here, and only after the auto-scan check has had its chance to
            // return.
            res!!
            when (res) {
                is LoadingState -> {
                    fragment.playScaleAnimation()
                }

                is DevicesLoadedState -> {
                    val devices = res.devices
                    if (devices.size > 0) {
                        with (fragment) { BaseFragment.navigateTo(fragment,
                                R.id.action_discovery_to_success,
                                bundleOf(
                                    "DATA_KEY" to devices,
                                )
                            )
                        }
                    } else if (devices.isEmpty()) {
                        // Reveals the remote image and the load-failure panel, then stops the
                        // discovery service.
                        val b = fragment.binding
                        b.imgRemote.show()
                        b.clLoadDeviceFail.show()
                        fragment.viewModel.devicesDiscoveryService.stop()
                    }
                }

                is ErrorState -> {
                    with (fragment) { BaseFragment.navigateTo(fragment, R.id.action_discovery_self) }
                }
            }
        }
    } }
}
