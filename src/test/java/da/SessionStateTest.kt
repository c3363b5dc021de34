/*
 * Feeds SSDP answers to a session and checks which description locations it records in pending,
 * one key per distinct location.
 */
package da

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.DatagramPacket
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class SessionStateTest {
    private fun answer(text: String) = text.toByteArray().let {
        DatagramPacket(it, it.size, InetAddress.getByName("127.0.0.1"), 1900)
    }

    @Test
    fun eachLocationIsTakenOncePerSearchAndAnswersWithoutOneAreSkipped() {
        // pending is set to a fresh map by hand, because handlePacket stores each found location
        // in it as a key.
        val session = SessionState().apply { pending = ConcurrentHashMap() }
        // The header name is lower case and the value ends in a space, yet the stored key comes
        // out trimmed.
        val ok = "HTTP/1.1 200 OK\r\nST: ssdp:all\r\nlocation: http://127.0.0.1:7676/dmr.xml \r\n\r\n"
        session.handlePacket(answer(ok), null)
        // The repeated answer adds no second key, and the answer without a location adds none.
        session.handlePacket(answer(ok), null)
        session.handlePacket(answer("HTTP/1.1 200 OK\r\nST: ssdp:all\r\n\r\n"), null)
        assertEquals(setOf("http://127.0.0.1:7676/dmr.xml"), session.pending.keys)
    }
}
