/*
 * Checks two helpers against a real ImageFilterView: the colour matrix built from saturation,
 * contrast, warmth and brightness, and the outline provider that rounds the view's corners.
 * filter() gives the matrix object its result matrix, scratch matrix and 20-value array before any
 * value is set. It keeps contrast, warmth and brightness at 1, so only saturation varies.
 */
package app.ui2

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import androidx.constraintlayout.utils.widget.ImageFilterView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageFilterHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun filter(saturation: Float) = ImageFilterColorMatrix().apply {
        resultMatrix = ColorMatrix()
        scratchMatrix = ColorMatrix()
        matrixValues = FloatArray(20)
        this.saturation = saturation
        contrast = 1f
        warmth = 1f
        brightness = 1f
    }

    @Test
    fun saturationZeroGivesEveryChannelTheSameGreyAndAllOnesClearTheFilter() {
        val view = ImageFilterView(context)
        filter(0f).apply(view)
        val matrix = ColorMatrix()
        (view.colorFilter as ColorMatrixColorFilter).getColorMatrix(matrix)
        for (row in 0..2) {
            // At saturation 0, the red, green and blue rows all carry the same three weights, so
            // every channel gets one grey. The alpha and offset columns stay 0.
            assertArrayEquals(floatArrayOf(0.2999f, 0.587f, 0.114f, 0f, 0f), matrix.array.copyOfRange(row * 5, row * 5 + 5), 1e-6f)
        }
        filter(1f).apply(view)
        // With every value at 1, the helper removes the filter rather than setting an identity
        // matrix.
        assertNull(view.colorFilter)
    }

    @Test
    fun roundsByHalfTheShorterSideTimesThePercentOrByTheFixedRadius() {
        val view = ImageFilterView(context)
        view.layout(0, 0, 200, 100)
        view.roundPercent = 1f
        val outline = Outline()
        // With 0 as the first argument, the radius follows roundPercent. The shorter side, 100,
        // halved is 50, and 50 times 1 gives 50.
        ShapeOutlineProvider(0, view).getOutline(view, outline)
        assertEquals(50f, outline.radius, 0f)
        view.round = 12f
        // With 1 as the first argument, the radius is the fixed round value, 12, whatever the
        // view's size.
        ShapeOutlineProvider(1, view).getOutline(view, outline)
        assertEquals(12f, outline.radius, 0f)
    }
}
