/*
 * Tests the Cast receiver search reached from home's Connect, using CastReceiverStandIn receivers
 * published through listReceivers. A fresh media router is set up before each test, and every
 * receiver is closed afterward. MainActivity starts lazily on first use of host, so a test lists
 * its receivers before the activity exists. A run goes from the search list, through a tapped row
 * that connects and returns home, to disconnecting from home's connected bar. The asserts read the
 * rows, the session from ConnectionHelper, and the commands each receiver queued. A second test
 * checks the timed retry panel when nothing is found.
 */
package com.bridaren.casttotv.presentation.ui.search_device

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.connection.ConnectionHelper
import caststandin.CastReceiverStandIn
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import caststandin.resetMediaRouter
import caststandin.idleUntil
import caststandin.listReceivers
import caststandin.startMainActivity
import caststandin.stopCastScreens
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/** J6, J7: home's Connect opens the search for Cast receivers; a tapped one is connected; Disconnect ends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SearchDeviceFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val receivers = mutableListOf<CastReceiverStandIn>()

    @Before
    fun freshRouter() = resetMediaRouter()

    @After
    fun stopApp() {
        receivers.forEach { it.close() }
        stopCastScreens()
    }

    private fun startReceivers(vararg names: String) {
        receivers += names.map { CastReceiverStandIn(it) }
        // Publishes the whole list, so calling startReceivers with no names lists no receivers at
        // all.
        listReceivers(receivers)
    }

    private val host by lazy { startMainActivity() }

    /**
     * Returns the view of whichever fragment the nav host shows at the moment; it is re-read after
     * each navigation.
     */
    private fun screen(): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun openSearch(): View {
        screen().requireViewById<View>(R.id.btnConnectToTheTV).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchDeviceFragment, host.navController.currentDestination!!.id)
        return screen()
    }

    @Test
    fun aListedReceiverIsFoundConnectedAndDisconnected() {
        startReceivers("Living room TV", "Bedroom TV")
        val search = openSearch()
        val list = search.requireViewById<RecyclerView>(R.id.recyclerDevices)
        // Discovery is asynchronous, so the test idles until both receivers reach the adapter.
        idleUntil { list.adapter!!.itemCount == 2 }
        // The RecyclerView creates no child rows until it is measured and laid out, so getChildAt
        // below would return null without this. A 1080 × 1920 layout fits both rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val title = search.requireViewById<TextView>(R.id.tvTitle).text.toString()
        // The title shows the count of found devices in parentheses; the title is passed as the
        // failure message.
        assertTrue(title, title.endsWith(" (2)"))
        val rows = (0 until 2).map { list.getChildAt(it).requireViewById<TextView>(R.id.txt_name).text.toString() }
        assertEquals(listOf("Living room TV", "Bedroom TV"), rows)
        assertEquals("127.0.0.1", list.getChildAt(1).requireViewById<TextView>(R.id.txt_ip).text.toString())

        // Tapping the second row, Bedroom TV, connects to it, and the app then navigates back to
        // home.
        list.getChildAt(1).performClick()
        idleUntil { host.navController.currentDestination!!.id == R.id.homeFragment }
        // The launch request reaches the receiver on another thread, so the test waits for it with
        // a poll of up to 5 s. The value asserted is the app id it was asked to launch.
        assertEquals("CC1AD845", receivers[1].launches.poll(5, TimeUnit.SECONDS))
        assertEquals("Bedroom TV", ConnectionHelper.getSession(app)!!.castDevice.friendlyName)
        val home = screen()
        assertEquals(View.VISIBLE, home.requireViewById<View>(R.id.layoutConnected).visibility)
        assertEquals("Bedroom TV", home.requireViewById<TextView>(R.id.tvDeviceName).text.toString())

        home.requireViewById<View>(R.id.layoutConnected).performClick()
        // Tapping the connected bar opens a dialog, and its secondText is the disconnect choice.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.secondText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ConnectionHelper.getSession(app))
        // Disconnecting sends the receiver a stop command, which is also awaited for up to 5 s.
        assertEquals("stop", receivers[1].commands.poll(5, TimeUnit.SECONDS))
        assertEquals("Đã ngắt kết nối thiết bị", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, home.requireViewById<View>(R.id.layoutConnected).visibility)
        assertEquals(View.VISIBLE, home.requireViewById<View>(R.id.btnConnectToTheTV).visibility)
    }

    @Test
    fun withNoReceiverTheRetryShowsAfter15Seconds() {
        startReceivers()
        val search = openSearch()
        val retry = search.requireViewById<View>(R.id.layoutRetry)
        assertEquals(View.GONE, retry.visibility)
        // Advances the looper clock by 15 s without real waiting, which fires the search timeout
        // that swaps the searching panel for retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(View.GONE, search.requireViewById<View>(R.id.layoutSearching).visibility)

        // Retry hides the retry panel and shows the searching panel again.
        search.requireViewById<View>(R.id.btnRetry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, retry.visibility)
        assertEquals(View.VISIBLE, search.requireViewById<View>(R.id.layoutSearching).visibility)
    }
}
