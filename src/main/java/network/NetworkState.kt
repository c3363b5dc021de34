package network

import android.content.Context

/**
 * The network state the Hilt component hands to the remote screen: whether the phone is on a
 * network now.
 */
class NetworkState(private val context: Context) {
    val isConnected: Boolean
        get() = NetworkChecker(context).isConnected()
}
