package rtsp;

import media.StreamErrorException;

/** Stand-in for ExoPlayer's RtspMediaSource.RtspUdpUnsupportedTransportException: the server refused a UDP transport. */
public final class TransportUnsupportedException extends StreamErrorException {
  public TransportUnsupportedException(String message) {
    super(message);
  }
}
