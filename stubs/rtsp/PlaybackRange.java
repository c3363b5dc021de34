package rtsp;

import com.google.android.exoplayer2.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for ExoPlayer's package-private RtspSessionTiming: the npt range of a PLAY response, in milliseconds (stop -9223372036854775807 = unset, live). */
public final class PlaybackRange {
  public static final PlaybackRange DEFAULT = new PlaybackRange(0, -9223372036854775807L);

  private static final Pattern NPT_RANGE_PATTERN = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

  public final long startTimeMs;
  public final long stopTimeMs;

  private PlaybackRange(long startTimeMs, long stopTimeMs) {
    this.startTimeMs = startTimeMs;
    this.stopTimeMs = stopTimeMs;
  }

  public boolean isLive() {
    return stopTimeMs == -9223372036854775807L;
  }

  public static PlaybackRange parse(String range) throws ParserException {
    Matcher matcher = NPT_RANGE_PATTERN.matcher(range);
    if (!matcher.matches()) {
      throw ParserException.createForMalformedManifest(range, null);
    }
    try {
      String start = matcher.group(1);
      long startTimeMs = "now".equals(start) ? 0 : (long) (Float.parseFloat(start) * 1000);
      String stop = matcher.group(2);
      long stopTimeMs = -9223372036854775807L;
      if (stop != null) {
        stopTimeMs = (long) (Float.parseFloat(stop) * 1000);
        if (stopTimeMs < startTimeMs) {
          throw ParserException.createForMalformedManifest(range, null);
        }
      }
      return new PlaybackRange(startTimeMs, stopTimeMs);
    } catch (NumberFormatException e) {
      throw ParserException.createForMalformedManifest(range, e);
    }
  }
}
