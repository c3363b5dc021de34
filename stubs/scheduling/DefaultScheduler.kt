// Stands in for Google's transport runtime DefaultScheduler (its backend registry and executor); Firebase transports are not rebuilt, so no backend is registered.
package scheduling

import java.util.logging.Logger

class DefaultScheduler(val retryPolicy: Any) {
    val backendRegistry = HashMap<String, Any>()

    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger("TransportRuntime")
    }
}
