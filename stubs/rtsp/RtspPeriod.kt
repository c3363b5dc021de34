// Stands in for ExoPlayer's RtspMediaPeriod state (private in exoplayer-rtsp, which is not in the build): its loaders, errors and transport.
package rtsp

import android.os.Handler
import java.io.IOException
import media.RtspPlaybackException

class RtspPeriod(@JvmField val handler: Handler) {

    class Client {
        @JvmField var state: Int = 0
    }

    @JvmField val client = Client()
    @JvmField val loaderWrappers: MutableList<LoaderWrapper> = ArrayList()
    @JvmField var preparationError: IOException? = null
    @JvmField var playbackException: RtspPlaybackException? = null
    @JvmField var prepared: Boolean = false
    @JvmField var usingTcp: Boolean = false
    @JvmField var portBindingRetryCount: Int = 0
    @JvmField var bufferedPositionUs: Long = 0

    fun maybeFinishPrepare() {
        prepared = true
    }

    companion object {
        @JvmStatic
        fun retryWithTcp(period: RtspPeriod) {
            period.usingTcp = true
            period.prepared = false
        }
    }
}
