// Stands in for the Facebook SDK's ANRDetector (the SDK is a service not rebuilt here): its scheduler and the check it repeats, which reports nothing.
package app.monitor

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object WatchdogTask {
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "WatchdogTask").apply { isDaemon = true }
    }

    @JvmField
    val task = Runnable { }
}
