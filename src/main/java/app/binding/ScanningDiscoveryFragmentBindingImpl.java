/*
 * Scanning-screen binding with no expressions to apply. executeBindings() only clears the dirty
 * flags. invalidateAll() sets bit 2 and asks for a rebind, and hasPendingBindings() reports that
 * bit until the pass runs. setVariable() and onFieldChange() always return false.
 */
package app.binding;

import com.bridaren.casttotv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Scanning-screen binding with no bound expressions. VIEW_IDS maps layout resource ids to indexes in the
 * binding array.
 */
public final class ScanningDiscoveryFragmentBindingImpl extends ScanningDiscoveryFragmentBinding {
    /**
     * The ids for the close and menu images, header, dividers, scanning content and list texts
     * take slots 2 to 12 of the binding array.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_close, 2);
        VIEW_IDS.put(R.id.img_menu, 3);
        VIEW_IDS.put(R.id.txt_header, 4);
        VIEW_IDS.put(R.id.view_divider, 5);
        VIEW_IDS.put(R.id.scanning_content_layout, 6);
        VIEW_IDS.put(R.id.img_scanning, 7);
        VIEW_IDS.put(R.id.txt_scanning_description, 8);
        VIEW_IDS.put(R.id.txt_list_detail, 9);
        VIEW_IDS.put(R.id.txt_list_title, 10);
        VIEW_IDS.put(R.id.txt_list_subtitle, 11);
        VIEW_IDS.put(R.id.view_divider_second, 12);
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
            // Bit 2 marks a full invalidation. executeBindings() has nothing to update, so it only
            // clears the bit.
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
     * Takes the root, a container, two images, three texts and two plain views, and passes them to
     * the superclass unchanged and in the same order.
     */
    public ScanningDiscoveryFragmentBindingImpl(View root, FrameLayout frameContainer, ImageView imageView, ImageView iconView, TextView titleView, TextView subtitleView, TextView priceView, View firstView, View secondView) {
        super(root, frameContainer, imageView, iconView, titleView, subtitleView, priceView, firstView, secondView);
    }
}
