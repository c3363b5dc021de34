// Stands in for an R8-merged SDK event callback (Firebase Analytics' connector listener: origin, name, parameters).
package app.events

import android.os.Bundle

interface EventHook {
    fun onEvent(origin: String?, name: String?, params: Bundle?)
}
