// Stands in for Google Measurement's internals as R8 merged them: the event interceptor and recorder, a scope's target, and the service's context and logger (Firebase Analytics is not rebuilt).
package app.measurement

import android.content.Context
import android.os.Bundle
import android.util.Log

interface EventInterceptor

interface EventRecorder {
    fun record(origin: String, name: String, params: Bundle?, a: Boolean, b: Boolean, timestamp: Long)
}

class MeasurementScope(val target: Any?)

class MeasurementService(val context: Context) {
    val logger = Logger()

    class Logger {
        val channel = Channel()
    }

    class Channel {
        fun log(message: String) {
            Log.w("FA", message)
        }

        fun logError(e: Throwable, message: String) {
            Log.e("FA", message, e)
        }
    }

    companion object {
        @JvmStatic
        fun ensureActive(logger: Logger) {}
    }
}
