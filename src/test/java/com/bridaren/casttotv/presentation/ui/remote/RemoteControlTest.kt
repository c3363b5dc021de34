/*
 * Robolectric tests of the remote half, from home's search to a connected remote. A UpnpTvStandIn
 * answers the search, and a SamsungTvStandIn on port 8002 serves the remote-control socket. Both
 * are started by the field initializers for each test instance, and the search is pointed at the
 * UPnP port unless a test points it elsewhere. A test taps the found TV on the success screen and
 * accepts the connect prompt, which opens the remote. It then checks what the TV recorded: connect
 * paths in tv.requests and JSON messages in tv.received. @After closes the app's UPnP socket and
 * executor, both servers and the database, resets the static touch mode and stops Koin, so the
 * next test starts clean.
 */
package com.bridaren.casttotv.presentation.ui.remote

import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.TvEntity
import di.SingletonComponentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tvstandin.SamsungTvStandIn
import tvstandin.UpnpTvStandIn

/** J15, J16: a TV tapped on the search's success screen is connected over its secure websocket and the remote opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class RemoteControlTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * This is a getter, so the component is read from the application each time it is used.
     */
    private val component get() = app.generatedComponent() as SingletonComponentImpl
    /**
     * The search answer carries "uuid:" followed by this id, and the saved row must hold the bare
     * id.
     */
    private val id = "0d1cef00-00dc-1000-9c80-4844f7b172de"
    private val tvs = UpnpTvStandIn(UpnpTvStandIn.Tv("Samsung Electronics", "[TV] Living room", "QE55Q60", "uuid:$id")).also {
        // Runs while the test instance is built, before any test body, so every test searches this
        // TV unless it calls searchAt again.
        searchAt("127.0.0.1:${it.ssdpAddress.port}")
    }
    /** The found TV's remote-control service, at the TV's secure port. */
    private val tv = SamsungTvStandIn(8002).startAndWait()
    private lateinit var remote: RemoteActivity

    @After
    fun stopApp() {
        // touchEnabled is static on RemoteActivity, so it is reset here to keep touch mode from
        // carrying into the next test.
        component.upnpController.state.socket?.close()
        component.upnpController.state.executor.shutdownNow()
        tvs.close()
        tv.stop(1000)
        component.appDatabase.close()
        RemoteActivity.touchEnabled = false
        // Koin's context is global, and a second start fails while one is running, so it is
        // stopped for the next test's application.
        stopKoin()
    }

    /**
     * The failure message is a lambda, so the TV's requests are read when the message is built,
     * not when await is called.
     */
    private fun await(what: String, done: () -> Boolean) = awaitMain({ "$what; the TV saw ${tv.requests}" }, done)

    private fun openRemote(): NavHostFragment {
        // This sets remote, which acceptConnectPrompt and the view-model checks use, so openRemote
        // must come first.
        remote = openRemoteFromHome()
        return remote.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /** The search, then a tap on the found TV on the success screen. */
    private fun tapFoundTv(): NavHostFragment = openRemote().also { tapRow(it) }

    private fun tapRow(host: NavHostFragment) {
        await("the success screen") { host.navController.currentDestination!!.id == R.id.discoverySuccessFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // Measures and lays out the list at a fixed 1080x1920, because
        // findViewHolderForAdapterPosition finds no holder for a row that has not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** Connects to the found TV and opens the remote through the connect prompt. */
    private fun connect(): NavHostFragment = acceptConnectPrompt(tapFoundTv())

    /**
     * Relies on remote, so it can run only after openRemote.
     */
    private fun acceptConnectPrompt(host: NavHostFragment): NavHostFragment = host.also { remote.rateThenAcceptTheConnectPrompt { tv.requests } }

    @Test
    fun aSavedTvIsReconnectedWithItsSavedTokenWithoutAPairingPrompt() {
        // Saves the TV under the found TV's id with token 10203040, at a different address and
        // with a different second name.
        runBlocking { component.tvRepository.insertTvEntity(TvEntity(id, "[TV] Living room", "My TV", "Samsung Electronics", "10.0.0.5", "10203040")) }
        // A fresh pairing would fail, so a connect that succeeds shows that the saved token was
        // used.
        tv.pairing = SamsungTvStandIn.Pairing.REFUSE // the TV's owner would refuse a new pairing
        connect()
        assertEquals("${SamsungTvStandIn.REMOTE_PATH}?name=50%22%20QLED&token=10203040", tv.requests.poll())
    }

    /** The params of the next message the TV receives. */
    private fun nextParams(): JsonObject =
        JsonParser.parseString(tv.received.poll(10, TimeUnit.SECONDS)).asJsonObject.getAsJsonObject("params")

    @Test
    fun anAddressTypedOnTheSearchScreenIsConnected() {
        searchAt("127.0.0.1:9") // no TV answers the search there
        val host = openRemote()
        await("the search screen") { host.navController.currentDestination!!.id == R.id.splashFragment }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.btn_ip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Typed by hand, and with nothing saved, the connect request carries no token.
        dialog.requireViewById<EditText>(R.id.edt_dialog_input).setText("127.0.0.1")
        dialog.requireViewById<View>(R.id.txt_dialog_value).performClick()
        acceptConnectPrompt(host)
        assertEquals("${SamsungTvStandIn.REMOTE_PATH}?name=50%22%20QLED", tv.requests.poll())
    }

    @Test
    fun connectingSavesTheTokenTheTvSendsAndOpensTheRemote() {
        // Taken before connecting, so the later assertSame shows that the default verifier was
        // never replaced.
        val hostChecks = HttpsURLConnection.getDefaultHostnameVerifier()
        connect()

        assertEquals("${SamsungTvStandIn.REMOTE_PATH}?name=50%22%20QLED", tv.requests.poll())
        // The saved rows are read off the main thread.
        val row = runBlocking(Dispatchers.IO) { remote.viewModel.getAllDevices() }.single()
        // The row keeps the found id, the found address and the token the TV sent back.
        assertEquals(listOf(id, "127.0.0.1", "10203040"), listOf(row.id, row.address, row.token))
        // The TV's socket accepts its certificate without turning off host checks for other HTTPS connections.
        assertSame(hostChecks, HttpsURLConnection.getDefaultHostnameVerifier())
    }

    @Test
    fun tappingTheConnectedTvAgainOffersDisconnectAndCancel() {
        val host = connect()
        // Returns to the success screen and keeps it on the stack, so the same row can be tapped
        // again.
        host.navController.popBackStack(R.id.discoverySuccessFragment, false)
        tapRow(host)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf(app.getString(R.string.disconnect), app.getString(R.string.cancel)),
            listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE).map { dialog.getButton(it).text.toString() })
    }

    @Test
    fun theConnectingScreenOpensWithoutATvAndItsTitleConnectsAgainAfterAFailure() {
        searchAt("127.0.0.1:9") // no TV answers the search there
        val host = openRemote()
        // Navigating with no tvEntity checks that the screen opens without a TV.
        remote.navController.navigate(R.id.connectingTVFragment)
        await("the connecting screen") { host.navController.currentDestination!!.id == R.id.connectingTVFragment }
        remote.navController.popBackStack()
        // The TV never answers the pairing, so the first connect stays open and the title tap must
        // start a second one, taking the request count from 1 to 2.
        tv.pairing = SamsungTvStandIn.Pairing.TIME_OUT
        remote.navController.navigate(R.id.connectingTVFragment, Bundle().apply {
            // The empty token makes this a pairing connect.
            putParcelable("tvEntity", TvEntity(id, "[TV] Living room", "QE55Q60", "Samsung Electronics", "127.0.0.1", ""))
        })
        await("the first connect") { tv.requests.size == 1 }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.txt_connecting_title).performClick()
        await("a second connect") { tv.requests.size == 2 }
    }

    @Test
    fun powerAnArrowVolumeUpAndADigitReachTheTvAsRemoteControlClicks() {
        val keys = (connect().childFragmentManager.primaryNavigationFragment as ControllerNormalFragment).binding
        // Each key is clicked and then its message is polled before the next click, so each
        // message is paired with its key in order.
        val sent = listOf(keys.sectionIconD, keys.sectionDividerThree, keys.sectionText, keys.subtitleText).map {
            it.performClick()
            tv.received.poll(10, TimeUnit.SECONDS)
        }
        // The comparison is on the exact JSON string, so field order and the Option flag must
        // match too.
        assertEquals(
            listOf("KEY_POWER", "KEY_UP", "KEY_VOLUP", "KEY_1").map {
                """{"method":"ms.remote.control","params":{"Cmd":"Click","DataOfCmd":"$it","Option":false,"TypeOfRemote":"SendRemoteKey"}}"""
            },
            sent,
        )
    }

    @Test
    fun textTypedWhenTheTvAsksForItIsSentInBase64AndDoneEndsIt() {
        connect()
        // The TV's imeStart event makes the app open its SearchDialog keyboard.
        tv.sendEvent("ms.remote.imeStart")
        await("the keyboard") { ShadowDialog.getLatestDialog() is app.dialogs.SearchDialog }
        val field = ShadowDialog.getLatestDialog().requireViewById<EditText>(R.id.edt_input_text)
        // Text is sent as soon as it is set, before Done: TypeOfRemote SendInputString, DataOfCmd
        // "base64", and the Base64 text in Cmd.
        field.setText("abc")
        val typed = nextParams()
        assertEquals(listOf("SendInputString", "base64"), listOf(typed["TypeOfRemote"].asString, typed["DataOfCmd"].asString))
        assertEquals("abc", String(Base64.decode(typed["Cmd"].asString, Base64.DEFAULT)))
        // Done sends a separate SendInputEnd message.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("SendInputEnd", nextParams()["TypeOfRemote"].asString)
    }

    @Test
    fun aRefusedPairingShowsTheUnauthorizedDialogAndSavesNothingAndTryAgainOpensTheRemote() {
        tv.pairing = SamsungTvStandIn.Pairing.REFUSE
        val host = tapFoundTv()
        // The unauthorized dialog is told from other shown dialogs by its btnTryAgain view.
        await("the unauthorized dialog") { ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.btnTryAgain) != null } }
        val dialog = ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.btnTryAgain) != null }
        assertEquals(app.getString(R.string.error), dialog.requireViewById<TextView>(R.id.tvTitle).text.toString())
        // A refused pairing saves no row.
        assertEquals(emptyList<Any>(), runBlocking(Dispatchers.IO) { remote.viewModel.getAllDevices() })
        dialog.requireViewById<View>(R.id.btnTryAgain).performClick()
        await("the remote") { host.navController.currentDestination!!.id == R.id.remoteFragment }
    }

    @Test
    fun aPairingPromptLeftUnansweredAsksToDisconnectAndCancelReturnsToTheSearch() {
        tv.pairing = SamsungTvStandIn.Pairing.TIME_OUT
        val host = tapFoundTv()
        // The time-out dialog is the one whose message is disconnect_description formatted with
        // "Remote TV".
        fun timeOut() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .singleOrNull { it.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.disconnect_description, "Remote TV") }
        await("the time-out dialog") { timeOut() != null }
        // The success fragment is kept so that the wait can tell a new search screen from the old
        // one.
        val success = host.childFragmentManager.primaryNavigationFragment
        timeOut()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The search opens again and, finding the TV, shows a new success screen.
        await("the search") { host.childFragmentManager.primaryNavigationFragment.let { it !== success && it !is ControllerNormalFragment } }
    }

    @Test
    fun aTvWhoseRemoteServiceDoesNotAnswerShowsTheNeverConnectedDialog() {
        // The search still finds the TV, but the remote connect cannot open.
        tv.stop(1000) // the TV is found, but nothing listens at its remote port
        tapFoundTv()
        await("the never-connected dialog") {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .any { it.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.disconnect_message) }
        }
    }

    @Test
    fun backOnTheRemoteClosesIt() {
        connect()
        remote.onBackPressedDispatcher.onBackPressed()
        assertTrue(remote.isFinishing)
    }

    @Test
    fun theEditIconOpensTheSavedTvs() {
        val host = connect()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.remote_edit_icon).performClick()
        await("the saved TVs") { host.navController.currentDestination!!.id == R.id.connectedDeviceInfoFragment }
    }

    /** Touches the remote's view [id] down at [from], moves to [to] when [drag], and lifts there. */
    private fun NavHostFragment.touch(id: Int, from: Float, to: Float, drag: Boolean = false, fromY: Float = 500f, toY: Float = 500f) {
        val view = childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(id)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, fromY, 0))
        if (drag) view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, to, toY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, to, toY, 0))
    }

    @Test
    fun holdingVolumeUpSendsPressThenRelease() {
        // A tap on volume up sends Press and then Release, not Click.
        connect().touch(R.id.remote_section_text, 10f, 10f)
        assertEquals(listOf("Press", "KEY_VOLUP"), nextParams().let { listOf(it["Cmd"].asString, it["DataOfCmd"].asString) })
        assertEquals(listOf("Release", "KEY_VOLUP"), nextParams().let { listOf(it["Cmd"].asString, it["DataOfCmd"].asString) })
    }

    @Test
    fun aSwipeLeftOnThePadWithoutTouchModeSendsTheLeftKey() {
        // DOWN at x 600 and UP at x 200, with y unchanged, is 400 px to the left, which becomes a
        // KEY_LEFT click.
        connect().touch(R.id.touch_pad, 600f, 200f)
        assertEquals(listOf("Click", "KEY_LEFT"), nextParams().let { listOf(it["Cmd"].asString, it["DataOfCmd"].asString) })
    }

    @Test
    fun aDragOnThePadInTouchModeMovesThePointer() {
        val host = connect()
        // The TV's touchEnable event switches the static RemoteActivity.touchEnabled on.
        tv.sendEvent("ms.remote.touchEnable")
        await("touch mode") { RemoteActivity.touchEnabled }
        // A drag of 300 px right with no vertical change moves the pointer by (3, 0).
        host.touch(R.id.touch_pad, 200f, 500f, drag = true)
        val move = nextParams()
        assertEquals(listOf("Move", "ProcessMouseDevice"), listOf(move["Cmd"].asString, move["TypeOfRemote"].asString))
        assertEquals(listOf(3, 0), move.getAsJsonObject("Position").let { listOf(it["x"].asInt, it["y"].asInt) })
        // A mostly downward drag that drifts right moves the pointer right too (a press within 300 ms would be Enter).
        Thread.sleep(300)
        // The same 300 px right with 700 px down moves the pointer by (3, 7).
        host.touch(R.id.touch_pad, 200f, 500f, drag = true, fromY = 200f, toY = 900f)
        assertEquals(listOf(3, 7), nextParams().getAsJsonObject("Position").let { listOf(it["x"].asInt, it["y"].asInt) })
    }

    @Test
    fun aDoubleTapOnThePadSendsEnter() {
        val host = connect()
        // Two taps at one spot with no pause between them make a double tap.
        host.touch(R.id.touch_pad, 500f, 500f)
        host.touch(R.id.touch_pad, 500f, 500f)
        assertEquals(listOf("Click", "KEY_ENTER"), nextParams().let { listOf(it["Cmd"].asString, it["DataOfCmd"].asString) })
    }
}
