/*
 * Data-binding row for device info with no expressions to apply. executeBindings() only clears the
 * dirty flags. invalidateAll() sets bit 4 and requests a rebind, so hasPendingBindings() reports
 * true until that pass runs.
 */
package app.binding;

import com.bridaren.casttotv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * item_devices_info binding with no bound expressions, so Q() only clears the dirty flags.
 */
public final class ItemDevicesInfoBindingImpl extends ItemDevicesInfoBinding {
    /**
     * Maps the layout ids of the info icon, name, status and more image to slots 1 to 4 of the
     * binding array.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_device_info_icon, 1);
        VIEW_IDS.put(R.id.txt_device_info_name, 2);
        VIEW_IDS.put(R.id.txt_device_info_status, 3);
        VIEW_IDS.put(R.id.img_device_info_more, 4);
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass and the views keep whatever
        // the layout set.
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
            // Any nonzero value marks the binding as pending. Bit 4 is the full-invalidation flag
            // here.
            this.dirtyFlags = 4L;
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

    public ItemDevicesInfoBindingImpl(View root, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(root, imageView, titleView, subtitleView);
    }
}
