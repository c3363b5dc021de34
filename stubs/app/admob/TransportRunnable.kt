// Stands in for a lambda of Google's transport runtime DefaultScheduler (persist the decorated event, then report); Firebase transports are not rebuilt, so it does nothing.
package app.admob

class TransportRunnable(val scheduler: Any, val request: Any, val event: Any?, val kind: Int) : Runnable {
    override fun run() {}
}
