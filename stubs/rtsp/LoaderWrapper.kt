// Stands in for ExoPlayer's RtspMediaPeriod.RtspLoaderWrapper (private in exoplayer-rtsp): a track's loadable and its sample output.
package rtsp

import com.google.android.exoplayer2.extractor.TrackOutput

class LoaderWrapper(loadable: RtpLoadable, @JvmField val trackOutput: TrackOutput) {

    class LoadInfo(@JvmField val loadable: RtpLoadable)

    @JvmField
    val loadInfo = LoadInfo(loadable)

    @JvmField
    var canceled: Boolean = false

    fun cancelLoad() {
        if (!canceled) {
            loadInfo.loadable.cancelLoad()
            canceled = true
        }
    }
}
