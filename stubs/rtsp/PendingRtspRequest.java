package rtsp;

import android.net.Uri;

/** Stand-in for ExoPlayer's package-private RtspRequest: a request awaiting its response (method number, URI, headers, body). */
public final class PendingRtspRequest {
  public final Uri uri;
  public final int method;
  public final RtspHeaderSet headers;
  public final String body;

  public PendingRtspRequest(Uri uri, int method, RtspHeaderSet headers, String body) {
    this.uri = uri;
    this.method = method;
    this.headers = headers;
    this.body = body;
  }
}
