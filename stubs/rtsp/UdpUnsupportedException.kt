// Stands in for ExoPlayer's RtspMediaSource.RtspUdpUnsupportedTransportException (exoplayer-rtsp is not in the build).
package rtsp

import media.RtspPlaybackException

class UdpUnsupportedException(message: String?) : RtspPlaybackException(message, null)
