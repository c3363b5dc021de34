/*
 * Builds one color matrix from four adjustments, saturation, contrast, warmth and brightness, and
 * applies it to an ImageFilterView as a color filter. Each adjustment equal to 1 is skipped; the
 * others are chained in that order, because postConcat places each new matrix after the ones
 * already in resultMatrix. resultMatrix, scratchMatrix and matrixValues are shared scratch state
 * that must be non-null, with matrixValues holding at least 20 entries, and every step rewrites
 * all 20 before use. When all four values are 1 the view's filter is cleared instead.
 */
package app.ui2;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ImageFilterColorMatrix {

    public ColorMatrix resultMatrix;

    public ColorMatrix scratchMatrix;

    public float[] matrixValues;

    public float saturation;

    public float contrast;

    public float warmth;

    public float brightness;

    /* --- Color Matrix Application Logic --- */
    public final void apply(final ImageFilterView imageFilterView) {
        boolean needFilter = false;
        // Resetting to identity matters when saturation is 1, because contrast, warmth and
        // brightness then concatenate onto whatever resultMatrix already holds.
        this.resultMatrix.reset();

        // Saturation
        if (this.saturation != 1.0f) {
            // Each output row gets the same weighted sum of the inputs plus saturation on its own
            // channel; at saturation 0 all three rows are equal and the image turns gray, and at
            // 0.5 the red diagonal is 0.14995 + 0.5 = 0.64995.
            final float invSat = 1 - this.saturation;
            final float R = 0.2999F * invSat;
            final float G = 0.587F * invSat;
            final float B = 0.114F * invSat;
            this.matrixValues[0] = R + this.saturation;
            this.matrixValues[1] = G;
            this.matrixValues[2] = B;
            this.matrixValues[3] = 0;
            this.matrixValues[4] = 0;
            this.matrixValues[5] = R;
            this.matrixValues[6] = G + this.saturation;
            this.matrixValues[7] = B;
            this.matrixValues[8] = 0;
            this.matrixValues[9] = 0;
            this.matrixValues[10] = R;
            this.matrixValues[11] = G;
            this.matrixValues[12] = B + this.saturation;
            this.matrixValues[13] = 0;
            this.matrixValues[14] = 0;
            this.matrixValues[15] = 0;
            this.matrixValues[16] = 0;
            this.matrixValues[17] = 0;
            this.matrixValues[18] = 1;
            this.matrixValues[19] = 0;
            this.resultMatrix.set(this.matrixValues);
            needFilter = true;
        }

        // Contrast
        if (this.contrast != 1.0f) {
            // Scales only the color channels; alpha keeps factor 1 and no offset is added.
            this.scratchMatrix.setScale(this.contrast, this.contrast, this.contrast, 1);
            this.resultMatrix.postConcat(this.scratchMatrix);
            needFilter = true;
        }

        // Warmth
        if (this.warmth != 1.0f) {
            float k = this.warmth;
            if (k <= 0) {
                k = 0.01f;
            }
            // The two divisions give k = 50 / warmth, so warmth 1 gives 50, warmth 2 gives 25, and
            // values at or below 0 are first raised to 0.01, giving 5000.
            k = 5000 / k;
            k = k / 100;

            float r, g, b;
            // Red
            if (k > 66) {
                r = (float) Math.pow(k - 60, -0.13320475816726685) * 329.69873F;
            } else {
                r = 255;
            }
            // Green
            if (k > 66) {
                g = (float) Math.pow(k - 60, 0.07551485300064087) * 288.12216F;
            } else {
                g = (float) Math.log(k) * 99.4708F - 161.11957F;
            }
            // Blue
            if (k < 66) {
                if (k > 19) {
                    b = (float) Math.log(k - 10) * 138.51773F - 305.0448F;
                } else {
                    b = 0;
                }
            } else {
                b = 255;
            }
            // Clamp to 0..255
            r = Math.min(255, Math.max(r, 0));
            g = Math.min(255, Math.max(g, 0));
            b = Math.min(255, Math.max(b, 0));

            // These are the curve's outputs at k = 50, so dividing by them makes warmth 1 an
            // identity; warmth 2 gives about 255/255, 159/228 and 70/206, scaling red 1, green
            // 0.70 and blue 0.34.
            final float baseR = Math.min(255, Math.max(255.0f, 0));
            final float baseG = Math.min(255, Math.max((float) Math.log(50.0f) * 99.4708F - 161.11957F, 0));
            final float baseB = Math.min(255, Math.max((float) Math.log(40.0f) * 138.51773F - 305.0448F, 0));
            // baseR, baseG and baseB do not depend on warmth

            this.matrixValues[0] = r / baseR;
            this.matrixValues[1] = 0;
            this.matrixValues[2] = 0;
            this.matrixValues[3] = 0;
            this.matrixValues[4] = 0;
            this.matrixValues[5] = 0;
            this.matrixValues[6] = g / baseG;
            this.matrixValues[7] = 0;
            this.matrixValues[8] = 0;
            this.matrixValues[9] = 0;
            this.matrixValues[10] = 0;
            this.matrixValues[11] = 0;
            this.matrixValues[12] = b / baseB;
            this.matrixValues[13] = 0;
            this.matrixValues[14] = 0;
            this.matrixValues[15] = 0;
            this.matrixValues[16] = 0;
            this.matrixValues[17] = 0;
            this.matrixValues[18] = 1;
            this.matrixValues[19] = 0;

            this.scratchMatrix.set(this.matrixValues);
            this.resultMatrix.postConcat(this.scratchMatrix);
            needFilter = true;
        }

        // Brightness
        if (this.brightness != 1.0f) {
            // Multiplies the red, green and blue channels by brightness and leaves alpha
            // unchanged.
            this.matrixValues[0] = this.brightness;
            this.matrixValues[1] = 0;
            this.matrixValues[2] = 0;
            this.matrixValues[3] = 0;
            this.matrixValues[4] = 0;
            this.matrixValues[5] = 0;
            this.matrixValues[6] = this.brightness;
            this.matrixValues[7] = 0;
            this.matrixValues[8] = 0;
            this.matrixValues[9] = 0;
            this.matrixValues[10] = 0;
            this.matrixValues[11] = 0;
            this.matrixValues[12] = this.brightness;
            this.matrixValues[13] = 0;
            this.matrixValues[14] = 0;
            this.matrixValues[15] = 0;
            this.matrixValues[16] = 0;
            this.matrixValues[17] = 0;
            this.matrixValues[18] = 1;
            this.matrixValues[19] = 0;
            this.scratchMatrix.set(this.matrixValues);
            this.resultMatrix.postConcat(this.scratchMatrix);
            needFilter = true;
        }

        if (needFilter) {
            imageFilterView.setColorFilter(new ColorMatrixColorFilter(this.resultMatrix));
        } else {
            imageFilterView.clearColorFilter();
        }
    }
}
