package remote

import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

/**
 * Opens the remote-control channel to the TV on the UI thread: its address, the secure
 * remote-control port, its name and the token saved from an earlier pairing (empty for a new TV).
 * The TV is held in the activity's shared view model, whose entry the connected step
 * (BackgroundTask 1) updates with the token the TV sends and saves into the tv table.
 */
class ConnectTvRunnable(
    private val activity: RemoteActivity,
    private val tvEntity: TvEntity,
    private val fromReconnect: Boolean
) : Runnable {
    override fun run() {
        activity.viewModel.tvEntity = tvEntity
        activity.remoteTvController.connectTV(tvEntity.id, tvEntity.address, PORT, tvEntity.name, tvEntity.token)
    }

    companion object {
        private const val PORT = 8002
    }
}
