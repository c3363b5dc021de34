// Stands in for ExoPlayer's RtpDataLoadable (package-private in exoplayer-rtsp, which is not in the build): the loadable of one RTSP track.
package rtsp

import android.net.Uri
import com.google.android.exoplayer2.upstream.Loader

class RtpLoadable(@JvmField val track: Track) : Loader.Loadable {

    class Track(@JvmField val uri: Uri)

    @Volatile
    @JvmField
    var canceled: Boolean = false

    override fun cancelLoad() {
        canceled = true
    }

    override fun load() {
    }
}
