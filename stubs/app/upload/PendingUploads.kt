// Stands in for the Facebook SDK's flush of stored app events (the SDK is a service not rebuilt here): nothing is stored, so nothing is sent.
package app.upload

object PendingUploads {
    @JvmStatic
    fun flush() {
    }
}
