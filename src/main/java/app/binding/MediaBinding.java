package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Media binding with no bound expressions. VIEW_IDS maps layout resource ids to indexes in the
 * binding array.
 */
public final class MediaBinding extends MediaBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362343, 2);
        VIEW_IDS.put(2131362359, 3);
        VIEW_IDS.put(2131363098, 4);
        VIEW_IDS.put(2131363108, 5);
        VIEW_IDS.put(2131362115, 6);
        VIEW_IDS.put(2131362444, 7);
        VIEW_IDS.put(2131363097, 8);
        VIEW_IDS.put(2131363090, 9);
        VIEW_IDS.put(2131363063, 10);
        VIEW_IDS.put(2131363083, 11);
        VIEW_IDS.put(2131363109, 12);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards the root, the frame container, two images, three text views and two plain views to
     * the base class.
     */
    public MediaBinding(View root, FrameLayout frameContainer, ImageView imageView, ImageView iconView, TextView titleView, TextView subtitleView, TextView priceView, View firstView, View secondView) {
        super(root, frameContainer, imageView, iconView, titleView, subtitleView, priceView, firstView, secondView);
    }
}
