/*
 * Checks that, with no cast session, the helpers report neither connected nor casting. castMedia
 * then leaves no server and no cast state behind.
 */
package playback

import android.os.Looper
import app.server.CastServerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun withoutACastSessionItIsNotConnectedAndCastsNothing() {
        assertFalse(PlaybackUtils.isConnected(context))
        assertFalse(PlaybackUtils.isCasting(context))

        PlaybackUtils.castMedia(context, CoroutineScope(Dispatchers.Main), "content://media/external/video/media/1", "video/mp4", 1, "Clip")
        // Idling the main looper lets anything castMedia launched on Dispatchers.Main run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // No flow ran: no server was started and no cast is on.
        assertNull(CastServerHolder.server)
        assertFalse(PlaybackUtils.castState.value)
    }
}
