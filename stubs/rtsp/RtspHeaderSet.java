package rtsp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import common.CompositeBuilder;

/** Stand-in for ExoPlayer's package-private RtspHeaders: RTSP headers by canonical name, in order. */
public final class RtspHeaderSet {
  public final ImmutableListMultimap<String, String> values;

  public RtspHeaderSet(CompositeBuilder builder) {
    this.values = builder.namesAndValues.build();
  }

  /** The last value given for the header, or null. */
  public String get(String name) {
    ImmutableList<String> list = values.get(canonicalName(name));
    return list.isEmpty() ? null : list.get(list.size() - 1);
  }

  public ImmutableListMultimap<String, String> asMultimap() {
    return values;
  }

  /** The spelling RTSP uses for a known header name, whatever its case; unknown names are kept. */
  public static String canonicalName(String name) {
    for (String known : KNOWN) {
      if (known.equalsIgnoreCase(name)) {
        return known;
      }
    }
    return name;
  }

  private static final String[] KNOWN = {
    "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
    "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
    "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
    "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
    "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
  };
}
