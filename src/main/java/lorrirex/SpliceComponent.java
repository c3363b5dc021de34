/*
 * Immutable per-component entry of a splice_insert command. It holds the component tag, the parsed
 * splice time, and that time mapped through the decoder's TimestampAdjuster.
 */
package lorrirex;

public final class SpliceComponent {

  public final int componentTag;
  public final long pts;
  public final long adjustedPts;

  public SpliceComponent(int componentTag, long pts, long adjustedPts) {
    this.componentTag = componentTag;
    this.pts = pts;
    this.adjustedPts = adjustedPts;
  }


}
