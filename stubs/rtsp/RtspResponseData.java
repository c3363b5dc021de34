package rtsp;

import java.util.List;

/**
 * Stand-in for ExoPlayer's package-private RtspDescribeResponse and RtspPlayResponse as R8 merged
 * them: headers, status and session description of a DESCRIBE answer, or the session timing and
 * track timings of a PLAY answer.
 */
public final class RtspResponseData {
  public final Object headers;
  public final int status;
  public final Object sessionDescription;
  public final Object sessionTiming;
  public final List<?> trackTimingList;

  public RtspResponseData(Object headers, int status, Object sessionDescription) {
    this.headers = headers;
    this.status = status;
    this.sessionDescription = sessionDescription;
    this.sessionTiming = null;
    this.trackTimingList = null;
  }

  public RtspResponseData(Object sessionTiming, List<?> trackTimingList) {
    this.headers = null;
    this.status = 200;
    this.sessionDescription = null;
    this.sessionTiming = sessionTiming;
    this.trackTimingList = trackTimingList;
  }
}
