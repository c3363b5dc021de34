/*
 * Checks that the piecewise interpolator maps the base curve into each span between its
 * breakpoints, and leaves it unchanged outside them.
 */
package interpolation

import android.view.animation.PathInterpolator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PiecewiseInterpolatorTest {
    private val base = PathInterpolator(0.8f, 0f, 0.2f, 1f)

    @Test
    fun mapsTheBaseCurveIntoEachSegment() {
        val piecewise = PiecewiseInterpolator(base, 0.2f, 0.6f)
        // Input 0.4 is halfway through the 0.2 to 0.6 segment, so it maps to 0.2 plus the 0.4
        // width times the base value at 0.5.
        assertEquals(0.2f + 0.4f * base.getInterpolation(0.5f), piecewise.getInterpolation(0.4f), 1e-6f)
        // Outside every segment, or with a single breakpoint, the base curve applies.
        assertEquals(base.getInterpolation(0.8f), piecewise.getInterpolation(0.8f), 1e-6f)
        assertEquals(base.getInterpolation(0.4f), PiecewiseInterpolator(base, 0.5f).getInterpolation(0.4f), 1e-6f)
    }
}
