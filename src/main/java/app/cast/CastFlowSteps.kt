/*
 * Steps of the cast flow: starting the shared file server when needed, tearing it down after a
 * failure, and short toasts for each case that ends the flow.
 */
package app.cast

import android.content.Context
import android.widget.Toast
import app.server.CastServerHolder

suspend fun showNoFileNotice(context: Context) {
    Toast.makeText(context, "Không tìm thấy file để cast", Toast.LENGTH_SHORT).show()
}

suspend fun ensureServerRunning(): Boolean {
    return try {
        // Reuses the server kept in CastServerHolder, or makes one and stores it there, so later
        // calls share a single instance.
        val server = CastServerHolder.server ?: FileRangeResponder().also { CastServerHolder.server = it }
        if (!server.isAlive) {
            server.start()
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

suspend fun resetCastServer(context: Context) {
    // Stops the server and clears the holder, so the next ensureServerRunning builds a new one.
    CastServerHolder.server?.stop()
    CastServerHolder.server = null
    Toast.makeText(context, "Không thể khởi động server cast", Toast.LENGTH_SHORT).show()
}

suspend fun showNoIpNotice(context: Context) {
    Toast.makeText(context, "Không lấy được địa chỉ IP", Toast.LENGTH_SHORT).show()
}
