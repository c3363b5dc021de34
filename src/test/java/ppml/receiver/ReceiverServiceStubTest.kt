/*
 * Checks the binder stub and proxy for the receiver service. Remote is a Binder playing the
 * service side. It records the transaction code, enforces the interface token, reads the flag and
 * the Bundle the proxy wrote, and replies with either an exception or the int 7. asInterface must
 * wrap a remote binder in ReceiverServiceProxy but hand a local stub back as itself.
 */
package ppml.receiver

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiverServiceStubTest {
    /**
     * Remote's enforceInterface rejects the call unless the proxy wrote this descriptor first.
     */
    private val token = "com.facebook.ppml.receiver.IReceiverService"

    private class Remote(val token: String, val failure: RuntimeException?) : Binder() {
        var code = -1
        var event: String? = null

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            this.code = code
            data.enforceInterface(token)
            // A leading 1 marks a non-null Bundle, which is the usual AIDL encoding, before the
            // Bundle itself.
            assertEquals(1, data.readInt())
            event = Bundle.CREATOR.createFromParcel(data).getString("event")
            if (failure != null) {
                // The exception travels in the reply, and the proxy's reading of that reply must
                // rethrow it, as the second test checks.
                reply!!.writeException(failure)
            } else {
                reply!!.writeNoException()
                reply.writeInt(7)
            }
            return true
        }
    }

    private fun send(remote: IBinder) =
        (ReceiverServiceStub.asInterface(remote) as ReceiverServiceProxy).sendBundle(Bundle().apply { putString("event", "purchase") })

    @Test
    fun aRemoteBinderGetsTheBundleAsTransactionOneAndItsReplyIsReturned() {
        val remote = Remote(token, null)
        assertEquals(7, send(remote))
        // sendBundle uses transaction code 1.
        assertEquals(1, remote.code)
        assertEquals("purchase", remote.event)
    }

    @Test
    fun anExceptionReportedByTheRemoteSideIsRethrown() {
        assertThrows(SecurityException::class.java) { send(Remote(token, SecurityException("refused"))) }
    }

    @Test
    fun aLocalServiceIsReturnedItself() {
        val local = object : ReceiverServiceStub() {
            override fun asBinder(): IBinder = this
        }
        // attachInterface registers the stub under the descriptor, so asInterface gets the same
        // object back instead of a proxy.
        local.attachInterface(local, token)
        assertSame(local, ReceiverServiceStub.asInterface(local))
    }
}
