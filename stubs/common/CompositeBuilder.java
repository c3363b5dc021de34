package common;

import com.google.common.collect.ImmutableListMultimap;

import java.util.List;

import rtsp.RtspHeaderSet;

/**
 * Stand-in for an R8-merged ExoPlayer RTSP type: RtspHeaders.Builder (headers added one by one or
 * as "Name: value" lines, or the User-Agent/Session/CSeq of a response) and RtspOptionsResponse
 * (the supported methods of an OPTIONS answer).
 */
public final class CompositeBuilder {
  public final ImmutableListMultimap.Builder<String, String> namesAndValues = ImmutableListMultimap.builder();
  public final List<?> supportedMethods;

  public CompositeBuilder(int expectedSize) {
    this.supportedMethods = null;
  }

  public CompositeBuilder(List<?> supportedMethods) {
    this.supportedMethods = supportedMethods;
  }

  public CompositeBuilder(String userAgent, String sessionId, int cseq) {
    this(16);
    add("User-Agent", userAgent);
    add("CSeq", String.valueOf(cseq));
    if (sessionId != null) {
      add("Session", sessionId);
    }
  }

  public CompositeBuilder add(String name, String value) {
    namesAndValues.put(RtspHeaderSet.canonicalName(name.trim()), value.trim());
    return this;
  }

  /** Adds "Name: value" lines; a line without a colon is skipped. */
  public CompositeBuilder addLines(List<String> lines) {
    for (String line : lines) {
      int colon = line.indexOf(':');
      if (colon > 0) {
        add(line.substring(0, colon), line.substring(colon + 1));
      }
    }
    return this;
  }

  public RtspHeaderSet buildHeaders() {
    return new RtspHeaderSet(this);
  }
}
