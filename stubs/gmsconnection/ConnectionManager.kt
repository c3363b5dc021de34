// Stands in for Play services' internal connection bookkeeping of a GoogleApiManager client (R8-shrunk): whether the client is connected.
package gmsconnection

class ConnectionManager {
    @JvmField var connected: Boolean = false
    @JvmField var suspendCause: Int = 0

    fun handleConnected() {
        connected = true
    }

    fun handleSuspended(cause: Int) {
        connected = false
        suspendCause = cause
    }
}
