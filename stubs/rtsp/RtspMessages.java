package rtsp;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.common.collect.ImmutableList;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for ExoPlayer's package-private RtspMessageUtil: the request and status line patterns,
 * the method numbers (1 ANNOUNCE ... 12 TEARDOWN) and the parsers of user info, Public, Session and
 * WWW-Authenticate headers.
 */
public final class RtspMessages {
  public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
  public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
  public static final String LINE_SEPARATOR = "\r\n";

  private static final Pattern SESSION_HEADER_PATTERN = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
  private static final Pattern AUTH_PATTERN = Pattern.compile("(Basic|Digest)\\s+(.+)");
  private static final Pattern AUTH_PARAM_PATTERN = Pattern.compile("([a-z]+)=\"?([^\",]*)\"?");
  private static final String[] METHODS = {
    "", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY",
    "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"
  };

  private RtspMessages() {}

  /** User name and password of an rtsp://user:password@host URI. */
  public static final class UserInfo {
    public final String username;
    public final String password;

    public UserInfo(String username, String password) {
      this.username = username;
      this.password = password;
    }
  }

  /** A WWW-Authenticate challenge; scheme 1 is Basic, 2 Digest. */
  public static final class AuthInfo {
    public final int scheme;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public AuthInfo(int scheme, String realm, String nonce, String opaque) {
      this.scheme = scheme;
      this.realm = realm;
      this.nonce = nonce;
      this.opaque = opaque;
    }
  }

  /** A Session header: the id and the timeout in milliseconds (60 s when absent). */
  public static final class SessionHeader {
    public final String sessionId;
    public final long timeoutMs;

    public SessionHeader(String sessionId, long timeoutMs) {
      this.sessionId = sessionId;
      this.timeoutMs = timeoutMs;
    }
  }

  public static String methodName(int method) {
    if (method <= 0 || method >= METHODS.length) {
      throw new IllegalStateException();
    }
    return METHODS[method];
  }

  public static int parseMethod(String method) {
    for (int i = 1; i < METHODS.length; i++) {
      if (METHODS[i].equals(method)) {
        return i;
      }
    }
    throw new IllegalArgumentException();
  }

  /** The methods of a Public header; none when it is missing. */
  public static ImmutableList<Integer> parsePublicHeader(String header) {
    if (header == null) {
      return ImmutableList.of();
    }
    ImmutableList.Builder<Integer> builder = new ImmutableList.Builder<>();
    for (String method : header.split(",\\s?")) {
      builder.add(parseMethod(method));
    }
    return builder.build();
  }

  public static Uri stripUserInfo(Uri uri) {
    if (uri.getUserInfo() == null) {
      return uri;
    }
    String authority = uri.getAuthority();
    int at = authority.lastIndexOf('@');
    return uri.buildUpon().encodedAuthority(authority.substring(at + 1)).build();
  }

  /** The user info of the URI, or null when it has none or no password. */
  public static UserInfo parseUserInfo(Uri uri) {
    String userInfo = uri.getUserInfo();
    if (userInfo == null || !userInfo.contains(":")) {
      return null;
    }
    int colon = userInfo.indexOf(':');
    return new UserInfo(userInfo.substring(0, colon), userInfo.substring(colon + 1));
  }

  public static SessionHeader parseSessionHeader(String header) throws ParserException {
    Matcher matcher = SESSION_HEADER_PATTERN.matcher(header);
    if (!matcher.matches()) {
      throw ParserException.createForMalformedManifest(header, null);
    }
    String timeout = matcher.group(2);
    long timeoutMs = 60_000;
    if (timeout != null) {
      try {
        timeoutMs = Integer.parseInt(timeout) * 1000L;
      } catch (NumberFormatException e) {
        throw ParserException.createForMalformedManifest(header, e);
      }
    }
    return new SessionHeader(matcher.group(1), timeoutMs);
  }

  public static AuthInfo parseAuthenticateHeader(String header) throws ParserException {
    Matcher matcher = AUTH_PATTERN.matcher(header);
    if (!matcher.matches()) {
      throw ParserException.createForMalformedManifest("Invalid WWW-Authenticate header " + header, null);
    }
    String realm = "";
    String nonce = "";
    String opaque = "";
    Matcher params = AUTH_PARAM_PATTERN.matcher(matcher.group(2));
    while (params.find()) {
      String value = params.group(2);
      switch (params.group(1)) {
        case "realm":
          realm = value;
          break;
        case "nonce":
          nonce = value;
          break;
        case "opaque":
          opaque = value;
          break;
        default:
          break;
      }
    }
    return new AuthInfo("Digest".equals(matcher.group(1)) ? 2 : 1, realm, nonce, opaque);
  }
}
