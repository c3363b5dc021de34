package network

import android.content.Context
import android.net.ConnectivityManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tells whether the phone is on a network now.
 */
class NetworkChecker(private val context: Context) {
    fun isConnected(): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivity.activeNetworkInfo?.isConnected == true
    }

    companion object {
        /** A forced "network available" flag; the home screen clears it when it handles a lost network. */
        @JvmField
        val fakeNetworkAvailable = AtomicBoolean(false)
        /**
         * Checks the network again: runs onConnected when the phone is on a network now, onFailed
         * otherwise.
         */
        @JvmStatic
        fun checkConnection(context: Context, onConnected: () -> Any?, onFailed: () -> Any?) {
            if (NetworkChecker(context).isConnected()) onConnected() else onFailed()
        }
    }
}
