/*
 * Gives the raw lines by type letter, unlike ExoPlayer's parser, which builds a SessionDescription
 * with media descriptions.
 */
package rtsp;

import com.google.android.exoplayer2.ParserException;
import com.google.common.collect.ImmutableListMultimap;

import java.util.regex.Pattern;

/** Stand-in for ExoPlayer's package-private SessionDescriptionParser: an SDP body as its "x=value" lines, by type letter, in order. */
public final class SessionDescriptionParser {
  private static final Pattern SDP_LINE_PATTERN = Pattern.compile("([a-z])=\\s?(.+)");

  private SessionDescriptionParser() {}

  public static ImmutableListMultimap<String, String> parse(String body) throws ParserException {
    ImmutableListMultimap.Builder<String, String> builder = ImmutableListMultimap.builder();
    for (String line : body.split("\r?\n")) {
      if (line.isEmpty()) {
        continue;
      }
      java.util.regex.Matcher matcher = SDP_LINE_PATTERN.matcher(line);
      if (!matcher.matches()) {
        throw ParserException.createForMalformedManifest("Malformed SDP line: " + line, null);
      }
      builder.put(matcher.group(1), matcher.group(2));
    }
    return builder.build();
  }
}
