// Stand-in for the AzAds ad module's load gate (ConnectionChecker): loads may be requested, as consent needs no asking here.
package app.admob

import android.content.Context

class ConnectionChecker private constructor() {
    fun canRequestLoad(context: Context): Boolean = true

    companion object {
        private val instance = ConnectionChecker()

        @JvmStatic
        fun get(): ConnectionChecker = instance
    }
}
