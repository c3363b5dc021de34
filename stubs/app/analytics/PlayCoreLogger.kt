// Stands in for Play Core's internal logger (log tag "PlayCore", messages prefixed with the logger's own tag).
package app.analytics

import android.util.Log
import java.util.Locale

class PlayCoreLogger(@JvmField val tag: String) {
    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(tag, format, args))
        }
    }

    companion object {
        @JvmStatic
        fun formatMessage(tag: String, format: String, args: Array<out Any?>): String =
            tag + " : " + String.format(Locale.US, format, *args)
    }
}
