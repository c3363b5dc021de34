/*
 * Handles a tap on a device row, given the tapped TvEntity and its adapter position. Kind 0 passes
 * the tap to the discovery fragment. Any other kind treats the fragment as the success screen and
 * only acts when the network is connected: it offers to disconnect the device that is already
 * open, or it connects to the tapped device and stops the discovery service.
 */
package app.discovery

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ui.BaseFragment
import app.common.DialogUtils
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.discovery.DiscoveryFragment
import com.bridaren.casttotv.presentation.ui.discovery.DiscoverySuccessFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import com.utility.remoteservice.constant.ConnectStatus
import kotlinx.coroutines.launch

class DeviceSelectHandler(private val kind: Int, private val fragment: BaseFragment<*>) : Function2<Any, Int, Unit> {
    override fun invoke(p: Any, p1: Int) {
        val entity = p as TvEntity; val position = p1
        when (kind) {
        0 -> {
                (fragment as DiscoveryFragment).onDeviceClick(entity, position)
        }
        else -> {
                val fragment = fragment as DiscoverySuccessFragment; if (fragment.networkConnectivity.isConnected()) {
                // A device counts as the current one only when the connection is open and its
                // address equals RemoteActivity.dialogDescription, and in that case the row is
                // redrawn in the dialog's callback.
                if ((fragment.myActivity as RemoteActivity).remoteTvController.getConnectStatus() == ConnectStatus.CONNECT_STATUS_OPEN && entity.address == RemoteActivity.dialogDescription) {
                    val act = fragment.myActivity as RemoteActivity
                    act.showDisconnectDialog {
                        fragment.deviceAdapter.notifyItemChanged(position)
                    }
                } else {
                    fragment.lifecycleScope.launch { Log.e("gsdgfdsdsdf\u0111gs", "showWaitForAllowDialog")
                             val remoteId = fragment.viewModel.getDeviceById(entity.id)
                             (fragment.myActivity as RemoteActivity).connectTv(entity, remoteId != null)
                             }
                }
                // Discovery is stopped in both branches, while the connect coroutine may still be
                // running.
                fragment.viewModel.devicesDiscoveryService.stop()
            } else {
                // Retrying from the no-network dialog calls this same invoke with the original
                // arguments, so every check runs again.
                DialogUtils.showNoNetworkDialog(fragment.myActivity, { invoke(p, p1) }, {})
            }
        }
    } }
}
