/*
 * Immutable pair of a component tag and a time value; the splice_schedule decoder stores each
 * component's raw UTC time in pts.
 */
package lorrirex;

public final class ComponentPts {

  public final int componentTag;
  public final long pts;

  public ComponentPts(int componentTag, long pts) {
    this.componentTag = componentTag;
    this.pts = pts;
  }

}
