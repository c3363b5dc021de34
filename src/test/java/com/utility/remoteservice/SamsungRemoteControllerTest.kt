/*
 * Drives the remote controller against a local TV server that each test creates, and records every
 * listener callback as a short string in a blocking queue, so a test can wait for events in the
 * order they occur. A test calls connectTV with an empty token or a stored one. It then checks the
 * recorded callback, the request path the server logged, or the JSON frame the server received.
 * The server's pairing mode decides whether a first connect gives a token, a rejection or a
 * time-out.
 */
package com.utility.remoteservice

import com.utility.remoteservice.model.BaseRemoteResponse
import com.utility.remoteservice.model.ConnectRemoteResponse
import com.utility.remoteservice.model.InputRemoteResponse
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tvstandin.SamsungTvStandIn
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SamsungRemoteControllerTest {
    /**
     * Each test instance gets its own server, and stopTv stops it after every test. Its port is
     * what connect dials.
     */
    private val tv = SamsungTvStandIn().startAndWait()
    /**
     * A blocking queue lets the test thread wait, with a timeout, for callbacks made on any
     * thread.
     */
    private val calls = LinkedBlockingQueue<String>()
    private val controller = SamsungRemoteController(object : OnRemoteControllerListener {
        override fun onClose(code: Int, reason: String, remote: Boolean) { calls.add("close $code") }
        override fun onError(ex: Exception) { calls.add("error ${ex.javaClass.simpleName}") }
        override fun onTimeOutConnect() { calls.add("timeOut") }
        override fun onRejectConnectByUser() { calls.add("rejected") }
        override fun onNeverConnect() { calls.add("never") }
        override fun onConnected(host: String, uuid: String, name: String, response: ConnectRemoteResponse) {
            // The token from the connect reply is part of the string, so a test can see whether
            // pairing delivered one.
            calls.add("connected $host $uuid $name ${response.data?.token}")
        }
        override fun onKeyboardStatus(response: InputRemoteResponse) { calls.add("keyboard ${response.data}") }
        override fun onResponse(response: BaseRemoteResponse<*>) { calls.add("response ${response.event}") }
        // onOpen records nothing, so after a good connect the next entry is the connected line.
        override fun onOpen(handshake: String) {}
    })

    @After
    fun stopTv() {
        tv.stop(1000)
    }

    /**
     * Returns null after ten seconds with no callback, so the following assertEquals fails instead
     * of hanging.
     */
    private fun nextCall() = calls.poll(10, TimeUnit.SECONDS)

    /**
     * An empty token starts pairing, and a stored token is sent back on a reconnect.
     */
    private fun connect(token: String) = controller.connectTV("uuid-1", "127.0.0.1", tv.port, "Living room", token)

    @Test
    fun pairingDeliversTheTokenAndAReconnectSendsIt() {
        connect("")
        assertEquals("connected 127.0.0.1 uuid-1 Living room 10203040", nextCall())
        // With an empty token the path carries only the URL-encoded name and no token parameter.
        assertEquals("${SamsungTvStandIn.REMOTE_PATH}?name=50%22%20QLED", tv.requests.poll())
        assertEquals("Living room", controller.getTvName())

        controller.disconnectTV()
        // Pairing is now refused, so the reconnect can succeed only on the stored token.
        tv.pairing = SamsungTvStandIn.Pairing.REFUSE
        connect("10203040")
        assertEquals("connected 127.0.0.1 uuid-1 Living room 10203040", nextCall())
        assertEquals("${SamsungTvStandIn.REMOTE_PATH}?name=50%22%20QLED&token=10203040", tv.requests.poll())
    }

    @Test
    fun refusedPairingReachesTheUnauthorizedCallback() {
        tv.pairing = SamsungTvStandIn.Pairing.REFUSE
        connect("")
        assertEquals("rejected", nextCall())
    }

    @Test
    fun unansweredPairingReachesTheTimeOutCallback() {
        tv.pairing = SamsungTvStandIn.Pairing.TIME_OUT
        connect("")
        assertEquals("timeOut", nextCall())
    }

    @Test
    fun keyReachesTheTvAsTheRemoteControlJson() {
        connect("")
        // Drains the connected callback so that later assertions see only new entries.
        nextCall()
        controller.remoteTV("KEY_VOLUP", "Click")
        assertEquals(
            """{"method":"ms.remote.control","params":{"Cmd":"Click","DataOfCmd":"KEY_VOLUP","Option":false,"TypeOfRemote":"SendRemoteKey"}}""",
            tv.received.poll(10, TimeUnit.SECONDS),
        )
    }

    @Test
    fun keyboardEventsReachTheListener() {
        connect("")
        nextCall()
        tv.sendEvent("ms.remote.imeStart", "search")
        assertEquals("keyboard search", nextCall())
    }

    @Test
    fun keyWithoutConnectionIsReportedAsNotConnected() {
        controller.remoteTV("KEY_ENTER", "Click")
        // This poll has no timeout, so the error callback must already have run inside remoteTV
        // itself.
        assertEquals("error ${WebsocketNotConnectedException::class.java.simpleName}", calls.poll())
    }
}
