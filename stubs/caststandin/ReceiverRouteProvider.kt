// Stands in for the Cast framework's MediaRouter provider (in Play services' Cast module): on a
// discovery request it probes the receivers that ReceiverSetting lists and publishes a Cast route
// (the receiver application's category, the CastDevice in its extras) for each that answers;
// selecting a route starts a session on it, unselecting ends it.
package caststandin

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteDiscoveryRequest
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.SessionManager
import java.net.HttpURLConnection
import java.net.URI
import kotlin.concurrent.thread

class ReceiverRouteProvider(
    context: Context,
    private val applicationId: String,
    private val sessionManager: SessionManager,
) : MediaRouteProvider(context) {

    private val main = Handler(Looper.getMainLooper())
    private val found = LinkedHashMap<String, ReceiverSetting.Receiver>()

    override fun onDiscoveryRequestChanged(request: MediaRouteDiscoveryRequest?) {
        if (request == null) return
        val listed = ReceiverSetting.receivers(context)
        thread(isDaemon = true, name = "cast-discovery") {
            val answering = listed.filter { answers(it) }
            main.post { publish(answering) }
        }
    }

    /**
     * The Cast framework finds receivers by mDNS discovery on the local network; this stub only
     * counts a listed host:port as present when a GET of its root answers 200 within the
     * two-second connect and read timeouts.
     */
    private fun answers(receiver: ReceiverSetting.Receiver): Boolean = try {
        val c = URI("http://${receiver.id}/").toURL().openConnection() as HttpURLConnection
        c.connectTimeout = 2000
        c.readTimeout = 2000
        c.responseCode == 200
    } catch (e: Exception) {
        false
    }

    private fun publish(receivers: List<ReceiverSetting.Receiver>) {
        receivers.forEach { found[it.id] = it }
        val filter = IntentFilter().apply { addCategory(CastMediaControlIntent.categoryForCast(applicationId)) }
        val routes = found.values.map { receiver ->
            MediaRouteDescriptor.Builder(receiver.id, receiver.name)
                .addControlFilter(filter)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setExtras(Bundle().also { CastDevice(receiver.name, receiver.host, receiver.port).putInBundle(it) })
                .build()
        }
        descriptor = MediaRouteProviderDescriptor.Builder().addRoutes(routes).build()
    }

    override fun onCreateRouteController(routeId: String): RouteController? {
        val receiver = found[routeId] ?: return null
        return object : RouteController() {
            override fun onSelect() {
                sessionManager.startSession(CastDevice(receiver.name, receiver.host, receiver.port))
            }

            override fun onUnselect(reason: Int) {
                if (sessionManager.currentCastSession?.castDevice?.deviceId == receiver.id) {
                    sessionManager.endCurrentSession(true)
                }
            }
        }
    }
}
