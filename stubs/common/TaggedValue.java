package common;

/** Stand-in for an R8-merged ExoPlayer RTSP value: a parsed value (the SETUP response's session) with a tag. */
public final class TaggedValue {
  public final Object value;
  public final int tag;

  public TaggedValue(Object value, int tag) {
    this.value = value;
    this.tag = tag;
  }
}
