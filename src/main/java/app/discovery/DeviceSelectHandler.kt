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

/**
 * kind 0 forwards to DiscoveryFragment; any other kind requires a DiscoverySuccessFragment,
 * otherwise the cast fails.
 */
class DeviceSelectHandler(private val kind: Int, private val f: BaseFragment<*>) : Function2<Any, Int, Unit> {
    override fun invoke(p: Any, p1: Int) {
        val entity = p as TvEntity; val position = p1
        when (kind) {
        0 -> {
                (f as DiscoveryFragment).onDeviceClick(entity, position)
        }
        else -> {
                val f = f as DiscoverySuccessFragment; if (f.networkConnectivity.isConnected()) {
                // Selecting the device that is already connected over an open session disconnects
                // it instead of reconnecting.
                if ((f.myActivity as RemoteActivity).remoteTvController.getConnectStatus() == ConnectStatus.CONNECT_STATUS_OPEN && entity.address == RemoteActivity.dialogDescription) {
                    val act = f.myActivity as RemoteActivity
                    act.showDisconnectDialog {
                        // The row is redrawn after disconnect so its connected state updates.
                        f.deviceAdapter.notifyItemChanged(position)
                    }
                } else {
                    f.lifecycleScope.launch { Log.e("gsdgfdsdsdf\u0111gs", "showWaitForAllowDialog")
                             // A device found by id counts as saved, which is passed as the second
                             // connectTv argument.
                             val remoteId = f.viewModel.getDeviceById(entity.id)
                             (f.myActivity as RemoteActivity).connectTv(entity, remoteId != null)
                             }
                }
                // Discovery is stopped whether the tap connects or disconnects.
                f.viewModel.devicesDiscoveryService.stop()
            } else {
                // Without a network, no connect attempt is made; only the dialog is shown.
                DialogUtils.showNoNetworkDialog(f.myActivity, { invoke(p, p1) }, {})
            }
        }
    } }
}
