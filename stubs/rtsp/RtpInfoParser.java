package rtsp;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.common.collect.ImmutableList;

/** Stand-in for ExoPlayer's package-private RtspTrackTiming.parseTrackTiming: one timing per track of an RTP-Info header. */
public final class RtpInfoParser {
  private RtpInfoParser() {}

  /** A track's url, first RTP sequence number and RTP timestamp (-1 when not given). */
  public static final class Timing {
    public final Uri uri;
    public final int sequenceNumber;
    public final long rtpTimestamp;

    public Timing(Uri uri, int sequenceNumber, long rtpTimestamp) {
      this.uri = uri;
      this.sequenceNumber = sequenceNumber;
      this.rtpTimestamp = rtpTimestamp;
    }
  }

  public static ImmutableList<Timing> parse(Uri sessionUri, String rtpInfo) throws ParserException {
    ImmutableList.Builder<Timing> builder = new ImmutableList.Builder<>();
    for (String track : rtpInfo.split(",")) {
      Uri uri = null;
      int sequenceNumber = -1;
      long rtpTimestamp = -1;
      for (String attribute : track.split(";")) {
        String[] pair = attribute.trim().split("=", 2);
        if (pair.length != 2) {
          throw ParserException.createForMalformedManifest(attribute, null);
        }
        try {
          switch (pair[0]) {
            case "url":
              Uri url = Uri.parse(pair[1]);
              uri = url.isAbsolute() ? url : sessionUri.buildUpon().appendEncodedPath(pair[1]).build();
              break;
            case "seq":
              sequenceNumber = Integer.parseInt(pair[1]);
              break;
            case "rtptime":
              rtpTimestamp = Long.parseLong(pair[1]);
              break;
            default:
              throw ParserException.createForMalformedManifest(pair[0], null);
          }
        } catch (NumberFormatException e) {
          throw ParserException.createForMalformedManifest(attribute, e);
        }
      }
      if (uri == null || uri.getScheme() == null || (sequenceNumber == -1 && rtpTimestamp == -1)) {
        throw ParserException.createForMalformedManifest(track, null);
      }
      builder.add(new Timing(uri, sequenceNumber, rtpTimestamp));
    }
    return builder.build();
  }
}
