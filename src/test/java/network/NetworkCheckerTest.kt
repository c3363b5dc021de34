/*
 * Checks that checkConnection runs exactly one of its two lambdas, chosen by whether Robolectric's
 * connectivity service reports an active network.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkCheckerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun checkConnectionRunsTheActionOnlineAndTheFailActionOffline() {
        val calls = ArrayList<String>()
        // Robolectric's default connectivity state has a connected active network, so this call
        // takes the success path.
        NetworkChecker.checkConnection(context, { calls.add("ok") }, { calls.add("fail") })
        assertEquals(listOf("ok"), calls)

        // Clearing the active network info makes the device look offline.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        NetworkChecker.checkConnection(context, { calls.add("ok") }, { calls.add("fail") })
        assertEquals(listOf("ok", "fail"), calls)
    }
}
