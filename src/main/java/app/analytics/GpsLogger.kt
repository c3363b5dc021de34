package app.analytics

import Ja.e_2
import android.content.Context
import android.os.Bundle
import app.player.ui.TaggedDelegate
import kotlin.text.StringsKt

class GpsLogger(context: Context) {
    val analytics = TaggedDelegate(context)

    /**
     * Events are forwarded only when this process won the sampling draw and the name check passes;
     * all others are dropped without logging.
     */
    fun logGpsEvent(bundle: Bundle?, str: String?) {
        if (!sampled || !StringsKt.n(str, "gps")) {
            return
        }
        analytics.logEvent(bundle, str)
    }

    companion object {
        // Only about one in ten thousand instances forwards gps events.
        val sampled: Boolean = e_2.b.a().nextDouble() <= 1.0E-4
    }
}
