package media;

import java.io.IOException;

/** Stand-in for ExoPlayer's RtspMediaSource.RtspPlaybackException (the RTSP module is not served here): an RTSP failure. */
public class StreamErrorException extends IOException {
  public StreamErrorException(String message) {
    super(message);
  }

  public StreamErrorException(Throwable cause) {
    super(cause);
  }

  public StreamErrorException(String message, Throwable cause) {
    super(message, cause);
  }
}
