// Stands in for the Facebook SDK's on/off flag of an app-event feature (the SDK is a service not rebuilt here).
package app.tracking

import java.util.concurrent.atomic.AtomicBoolean

object EventGate {
    @JvmField
    val enabled = AtomicBoolean(false)
}
