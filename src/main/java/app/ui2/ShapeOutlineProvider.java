/*
 * Supplies outlines for a view held at construction, choosing the shape by type: 0 and 1 round an
 * ImageFilterView's corners, any other value copies a Chip's drawable outline. getOutline ignores
 * its view argument and always casts the stored view, so the stored view must match the type.
 */
package app.ui2;

import com.google.android.material.chip.ChipDrawable;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.chip.Chip;

/** Outline provider for rounded ImageFilterView corners and Chip shapes. */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final int type;

    @Override
    public final void getOutline(final View view, final Outline outline) {
        switch (this.type) {
            case 0: {
                final ImageFilterView iv = (ImageFilterView) this.view;
                final int width = iv.getWidth();
                final int height = iv.getHeight();
                // The radius is half the shorter side times the round percent; a 200 by 100 view
                // at percent 1 gets radius 50, a full pill shape.
                outline.setRoundRect(0, 0, width, height, (float) (Math.min(width, height) * iv.getRoundPercent() / 2));
                return;
            }
            case 1: {
                final ImageFilterView ifv = (ImageFilterView) this.view;
                outline.setRoundRect(0, 0, ifv.getWidth(), ifv.getHeight(), ifv.getRound());
                return;
            } default:
            {
                final Chip chip = (Chip) this.view;
                final ChipDrawable shape = (ChipDrawable) chip.getChipDrawable();
                if (shape != null) {
                    shape.getOutline(outline);
                } else {
                    // Without a ChipDrawable the outline gets alpha 0 instead of a shape.
                    outline.setAlpha(0.0f);
                }
            }
        }
    }

    public final View view;

    public ShapeOutlineProvider(final int _type, final View _view) {
        this.type = _type;
        this.view = _view;
    }
}
