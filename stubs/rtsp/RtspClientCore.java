package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;

import common.CompositeBuilder;
import media.NumberedPair;
import media.RtspPlaybackException;

/**
 * Stand-in for ExoPlayer's package-private RtspClient: its state (-1 unset, 0 init), session
 * listener, URI and credentials, session id, the requests awaiting an answer by CSeq, its message
 * sender (number = next CSeq) and the channel the messages go out on.
 */
public final class RtspClientCore {
  /** The session listener's error callback. */
  public interface SessionListener {
    void onSessionError(String message, Throwable error);
  }

  public int state = -1;
  public SessionListener sessionListener;
  public Uri uri;
  public RtspMessages.UserInfo userInfo;
  public String sessionId;
  public boolean authenticated;
  public RtspMessages.AuthInfo authInfo;
  public final NumberedPair messageSender = new NumberedPair(0, null, this);
  public final String userAgent;
  public MessageSender.Channel channel;

  private final SparseArray<PendingRtspRequest> pendingRequests = new SparseArray<>();
  private final RequestSender requestSender = new RequestSender();

  public RtspClientCore(Uri uri, String userAgent, SessionListener sessionListener) {
    this.uri = RtspMessages.stripUserInfo(uri);
    this.userInfo = RtspMessages.parseUserInfo(uri);
    this.userAgent = userAgent;
    this.sessionListener = sessionListener;
  }

  public static SparseArray<PendingRtspRequest> pendingRequests(RtspClientCore client) {
    return client.pendingRequests;
  }

  public static void dispatchError(RtspClientCore client, RtspPlaybackException error) {
    client.sessionListener.onSessionError(error.getMessage(), error);
  }

  public static RequestSender requestSender(RtspClientCore client) {
    return client.requestSender;
  }

  public static Uri uriOf(RtspClientCore client) {
    return client.uri;
  }

  /** Sends requests, each with the next CSeq, and keeps them until their answer comes. */
  public final class RequestSender {
    private PendingRtspRequest lastRequest;

    public void sendOptions(Uri uri, String sessionId) {
      send(4, uri, sessionId);
    }

    /** Sends the last request again under a new CSeq. */
    public void retryLastRequest() {
      if (lastRequest != null) {
        send(lastRequest.method, lastRequest.uri, lastRequest.headers.get("Session"));
      }
    }

    private void send(int method, Uri uri, String sessionId) {
      int cseq = messageSender.number++;
      RtspHeaderSet headers = new CompositeBuilder(userAgent, sessionId, cseq).buildHeaders();
      PendingRtspRequest request = new PendingRtspRequest(uri, method, headers, "");
      pendingRequests.put(cseq, request);
      lastRequest = request;
      if (channel != null) {
        ImmutableList.Builder<String> lines = new ImmutableList.Builder<>();
        lines.add(RtspMessages.methodName(method) + " " + uri + " RTSP/1.0");
        for (String name : headers.asMultimap().keySet()) {
          for (String value : headers.asMultimap().get(name)) {
            lines.add(name + ": " + value);
          }
        }
        lines.add("");
        lines.add("");
        channel.send(lines.build());
      }
    }
  }
}
