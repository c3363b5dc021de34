// Stands in for ExoPlayer's RtspMediaSource.RtspUdpUnsupportedTransportException (exoplayer-rtsp is not in the build).
package rtsp

import media.StreamFailure

class UdpUnsupportedException(message: String?) : StreamFailure(message, null)
