// Stands in for the Facebook SDK's crash-report CrashHandler (the SDK is a service not rebuilt here): the installed handler (current) and its lock; a crash is passed on to the handler it replaced.
package app.crash

class UncaughtCrashHandler(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Unlike the Facebook SDK's handler, this one saves no crash report before passing the
        // crash on.
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        var current: UncaughtCrashHandler? = null
    }
}
