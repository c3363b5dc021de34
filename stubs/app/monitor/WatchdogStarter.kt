// Stands in for the Facebook SDK's ANRHandler (the SDK is a service not rebuilt here): whether the watchdog was started, and its preparation, which has nothing to send.
package app.monitor

import java.util.concurrent.atomic.AtomicBoolean

object WatchdogStarter {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    fun prepare() {
    }
}
