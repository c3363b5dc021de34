/*
 * Forwards an event to the tagged analytics delegate only when its name contains "gps" and the
 * process-wide sample flag, decided once when the class loads and shared by every logger, is set.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.player.ui.TaggedDelegate
import kotlin.random.Random

class GpsLogger(context: Context) {
    val analytics = TaggedDelegate(context)

    fun logGpsEvent(bundle: Bundle?, name: String?) {
        // A null name fails the contains check, so it is dropped just like a name without "gps".
        if (!sampled || name?.contains("gps") != true) {
            return
        }
        analytics.logEvent(bundle, name)
    }

    companion object {
        // Only about one in ten thousand instances forwards gps events.
        val sampled: Boolean = Random.Default.nextDouble() <= 1.0E-4
    }
}
