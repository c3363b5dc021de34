// Stands in for ExoPlayer's RtspMediaSource.RtspPlaybackException (exoplayer-rtsp is not in the build).
package media

import java.io.IOException

open class RtspPlaybackException(message: String?, cause: Throwable?) : IOException(message, cause) {
    constructor(message: String?) : this(message, null)
    constructor(cause: Throwable) : this(cause.toString(), cause)
}
