/*
 * Applies the path curve separately inside each span between consecutive breakpoints, then maps
 * the result back into that span. An input outside every span, or fewer than two breakpoints, gets
 * the curve applied to the raw input.
 */
package interpolation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class PiecewiseInterpolator implements Interpolator {

  public float[] breakpoints;

  public final PathInterpolator pathInterpolator;

  public PiecewiseInterpolator(final PathInterpolator baseIpolator, final float... breakpoints) {
    this.pathInterpolator = baseIpolator;
    this.breakpoints = breakpoints;
  }

  @Override
  public final float getInterpolation(final float input) {
    if (breakpoints.length > 1) {
      for (int i = 0; i < breakpoints.length - 1; i++) {
        final float segmentStart = breakpoints[i];
        final float segmentEnd = breakpoints[i + 1];
        final float segmentTotal = segmentEnd - segmentStart;

        // The first matching span wins, so an input equal to an inner breakpoint uses the earlier
        // span.
        if (input >= segmentStart && input <= segmentEnd) {
          // Example: with breakpoints {0, 0.5, 1} and input 0.75, the span is 0.5 to 1 and the
          // progress is 0.5, so the result is 0.5 + 0.5 * curve(0.5).
          final float segmentProgress = (input-segmentStart)/ segmentTotal;
          final float interpolationResult = pathInterpolator.getInterpolation(segmentProgress);
          return segmentStart + (segmentTotal * interpolationResult);
        }
      }
    }

    return pathInterpolator.getInterpolation(input);
  }
}
