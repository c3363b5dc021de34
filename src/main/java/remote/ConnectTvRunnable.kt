package remote

import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

/**
 * Opens the remote-control channel to the TV on the UI thread: its address, the secure
 * remote-control port, its name and the token saved from an earlier pairing (empty for a new TV).
 */
class ConnectTvRunnable(
    private val activity: RemoteActivity,
    private val tvEntity: TvEntity,
    private val fromReconnect: Boolean
) : Runnable {
    override fun run() {
        activity.remoteTvController.connectTV(tvEntity.id, tvEntity.address, PORT, tvEntity.name, tvEntity.token)
    }

    companion object {
        private const val PORT = 8002
    }
}
