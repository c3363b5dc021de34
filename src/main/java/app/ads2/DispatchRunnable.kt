package app.ads2

import android.os.StrictMode
import app.threads.NamedThreadFactory

/**
 * Runnable for several small tasks: [kind] picks which one runs with [owner], [flag] and [arg].
 */
class DispatchRunnable(
    private val owner: Any?,
    private val flag: Boolean,
    private val arg: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // Any other kind does nothing.
        when (kind) {
            11 -> {
                // A Glide worker thread: network use may be forbidden, and an uncaught error goes
                // to the factory's strategy.
                if (flag) {
                    // penaltyDeath makes any network use on this thread crash the process instead
                    // of only logging it.
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                // Catching Throwable sends errors as well as exceptions to the factory's policy,
                // and run() then returns normally.
                try {
                    (arg as Runnable).run()
                } catch (t: Throwable) {
                    (owner as NamedThreadFactory).exceptionPolicy.handle(t)
                }
            }
        }
    }
}
