package com.bridaren.casttotv.presentation.ui.discovery

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.KeyCharacterMap
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.home.MainActivity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import di.SingletonComponentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tvstandin.UpnpTvStandIn

/** J14: home's mirror button opens the remote half, whose first screen searches for Samsung TVs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class TvDiscoveryTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val component get() = app.generatedComponent() as SingletonComponentImpl
    /**
     * `also` runs searchAt as soon as the test instance is built, so the address is in place
     * before any activity starts.
     */
    private val tvs = UpnpTvStandIn(
        UpnpTvStandIn.Tv("Samsung Electronics", "[TV] Living room", "QE55Q60", "uuid:0d1cef00-00dc-1000-9c80-4844f7b172de"),
        UpnpTvStandIn.Tv("LG Electronics", "[LG] webOS TV", "OLED55C1", "uuid:2a7c4d10-1a2b-4c3d-9e8f-0123456789ab"),
    ).also { searchAt(it.ssdpAddress.port) }

    /** The run's setting: search on 127.0.0.1 at [port] instead of the multicast group. */
    private fun searchAt(port: Int) {
        // Writes to the package info Robolectric holds for the app, which is where the app reads
        // its metadata.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
            .putString("upnp.search.address", "127.0.0.1:$port")
    }

    @After
    fun stopApp() {
        // Closing the socket and stopping the executor keep the search from running into the next
        // test.
        component.upnpController.state.socket?.close()
        component.upnpController.state.executor.shutdownNow()
        tvs.close()
        component.appDatabase.close()
        stopKoin()
    }

    /** Clicks home's mirror button and starts the activity it asks for. */
    private fun openRemoteFromHome(): NavHostFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        home.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.btnMirror).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Under Robolectric the mirror click only records the intent, so the test builds
        // RemoteActivity from it.
        val intent: Intent = shadowOf(app).nextStartedActivity
        val remote = Robolectric.buildActivity(RemoteActivity::class.java, intent).setup().get()
        return remote.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private fun NavHostFragment.screen(): Fragment = childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper until the remote half shows the screen [destination]. */
    private fun NavHostFragment.awaitScreen(destination: Int) {
        // Fails after 10 s and names the screen it is still on. Each pass idles the looper and
        // sleeps 10 ms so the network threads can advance.
        val deadline = System.currentTimeMillis() + 10_000
        while (navController.currentDestination!!.id != destination) {
            assertTrue("still on ${navController.currentDestination}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle lets the screen that was reached finish setting up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The names the success screen's list shows. */
    private fun NavHostFragment.listedNames(): List<String> {
        val list = screen().requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // Each row is as tall as the list, so the rows are read one at a time.
        return (0 until list.adapter!!.itemCount).map {
            // Scrolling before the layout makes the row at position it the laid-out one.
            list.scrollToPosition(it)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // The row's status view is the one that shows the name being compared.
            list.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(R.id.txt_device_status).text.toString()
        }
    }

    @Test
    fun theSearchFindsTheSamsungTvAndShowsItOnTheSuccessScreen() {
        val host = openRemoteFromHome()
        host.awaitScreen(R.id.discoverySuccessFragment)
        // The success screen sits directly above splash, so no other screen stays on the back
        // stack between them.
        assertEquals(R.id.splashFragment, host.navController.previousBackStackEntry!!.destination.id)
        // Only the model of the TV whose maker the search accepts is listed.
        assertEquals(listOf("QE55Q60"), host.listedNames())

        // The other maker's TV, described too, stays out of the list the search handed over.
        val deadline = System.currentTimeMillis() + 5_000
        // Waits up to 5 s until both TVs' descriptions have been fetched. The extra 200 ms and the
        // idle let any late result arrive before the check.
        while (tvs.descriptionRequests.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("[TV] Living room"), (host.screen() as DiscoverySuccessFragment).viewModel.devices2.map { it.displayName })
    }

    @Test
    fun aSavedTvFoundAtANewAddressIsUpdatedAndKeepsItsTokenAndNames() {
        val saved = TvEntity("0d1cef00-00dc-1000-9c80-4844f7b172de", "Living room", "My TV", "Samsung Electronics", "10.0.0.5", "token-1")
        runBlocking { component.tvRepository.insertTvEntity(saved) }
        val host = openRemoteFromHome()
        host.awaitScreen(R.id.discoverySuccessFragment)

        // The listed name comes from the saved entry, not from the model the TV reports.
        assertEquals(listOf("My TV"), host.listedNames())
        val rows = runBlocking(Dispatchers.IO) { (host.screen() as DiscoverySuccessFragment).viewModel.getAllDevices() }
        assertEquals(listOf(saved.copy(address = "127.0.0.1")), rows)
    }

    @Test
    fun offlineTheSearchScreenOpensInItsFailedStateWithoutSearching() {
        // The network is cleared before the activity is built, so its first screen already sees no
        // connection.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val remote = Robolectric.buildActivity(RemoteActivity::class.java).setup().get()
        val host = remote.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.awaitScreen(R.id.discoveryFragment)

        val screen = host.screen() as DiscoveryFragment
        assertEquals(View.VISIBLE, screen.binding.clLoadDeviceFail.visibility)
        Thread.sleep(200)
        assertTrue(tvs.searches.isEmpty())
    }

    @Test
    fun theManualAddressTakesOnlyFifteenDigitsAndDots() {
        searchAt(9) // no TV answers there, so the search screen stays
        val host = openRemoteFromHome()
        host.screen().requireView().requireViewById<View>(R.id.btn_ip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val field = ShadowDialog.getLatestDialog().requireViewById<EditText>(R.id.edt_dialog_input)

        type(field, "192.168.100.2001")
        // 16 characters are typed and the field stops at 15.
        assertEquals("192.168.100.200", field.text.toString())
        field.setText("")
        type(field, "10.0.a0.b5")
        // The letters a and b are dropped and the digits and dots are kept.
        assertEquals("10.0.0.5", field.text.toString())
    }

    /** Types [text] into [field] key by key, as a keyboard does. */
    private fun type(field: EditText, text: String) {
        // The virtual keyboard map turns each character into key events, so the field's input
        // filtering sees typed keys.
        for (event in KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(event)
        }
    }
}
