package rtsp;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for ExoPlayer's package-private RtspMessageChannel.Sender (the output stream a message's
 * bytes are written to, and the channel that owns it); {@link Channel} stands for the
 * RtspMessageChannel itself (closed flag, message listener, send).
 */
public final class MessageSender {
  public final OutputStream output;
  public final Channel owner;

  public MessageSender(OutputStream output, Channel owner) {
    this.output = output;
    this.owner = owner;
  }

  /** The message channel: sends a message as its lines joined by CRLF, in UTF-8. */
  public static final class Channel {
    public boolean closed;
    public Object handler;
    public MessageSender sender;

    public Channel(Object handler) {
      this.handler = handler;
    }

    /** Writes the message at once; a failed write is dropped, as the sender thread drops it. */
    public void send(List<String> message) {
      if (sender == null || closed) {
        return;
      }
      byte[] data = String.join(RtspMessages.LINE_SEPARATOR, message).getBytes(StandardCharsets.UTF_8);
      try {
        sender.output.write(data);
      } catch (IOException e) {
        // Dropped: the peer sees no answer.
      }
    }
  }
}
