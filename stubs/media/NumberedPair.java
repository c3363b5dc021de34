package media;

/**
 * Stand-in for an R8-merged ExoPlayer RTSP type: an RtspResponse (number = status, first =
 * headers, second = body) and the RtspClient's message sender (number = next CSeq, second = the
 * client) share its shape.
 */
public final class NumberedPair {
  public int number;
  public final Object first;
  public final Object second;

  public NumberedPair(int number, Object first, Object second) {
    this.number = number;
    this.first = first;
    this.second = second;
  }
}
