// The setting that points the Cast framework stand-in at the Cast receivers of the network: the shared
// preferences "cast_receivers", key "receivers", one receiver a line as "host:port name"
// (127.0.0.1 and the port of a CastReceiverStandIn for runs). Empty: no receiver on the network.
package caststandin

import android.content.Context

object ReceiverSetting {
    const val PREFERENCES = "cast_receivers"
    const val KEY = "receivers"

    class Receiver(val host: String, val port: Int, val name: String) {
        val id: String get() = "$host:$port"
    }

    fun receivers(context: Context): List<Receiver> =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, "").orEmpty()
            .lines().map { it.trim() }.filter { it.isNotEmpty() }.mapNotNull { line ->
                val address = line.substringBefore(' ')
                val port = address.substringAfterLast(':').toIntOrNull() ?: return@mapNotNull null
                Receiver(address.substringBeforeLast(':'), port, line.substringAfter(' ', address).trim())
            }
}
