// Stands in for the Cast SDK's RemoteMediaClient internals that a pending request reports to: its logger and progress listeners.
package castrequests

class MediaClient {

    interface RequestListener {
        fun onRequestFinished(url: String?, status: Long, code: Int, totalElapsedTimeMs: Long, finishedTimeMs: Long)
    }

    class Logger(@JvmField val tag: String) {
        fun format(message: String): String = message
    }

    @JvmField
    val listeners: MutableList<RequestListener> = ArrayList()

    companion object {
        @JvmField
        val LOG = Logger("RemoteMediaClient")
    }
}
