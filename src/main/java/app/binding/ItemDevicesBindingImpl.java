/*
 * Data-binding row that writes the bound device entity's address into priceView. invalidateAll()
 * sets dirty bit 4 and asks for a rebind. executeBindings() then copies and clears the flags under
 * the lock, reads the entity field, and sets either its address or an empty string. No variables
 * or observable fields are handled, so setVariable() and onFieldChange() always return false.
 */
package app.binding;

import com.bridaren.casttotv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bridaren.casttotv.model.TvEntity;

/**
 * item_devices binding whose Q() writes the entity's address into priceView.
 */
public final class ItemDevicesBindingImpl extends ItemDevicesBinding {
    /**
     * Maps the layout ids of the device image, status text and name text to their slots 2 to 4 in
     * the binding array.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit mask of pending work. Bits 2 and 4 (mask 6) mean the address text must be refreshed.
     * During a pass, executeBindings() adds 16 when the entity is present or 8 when it is null.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_device, 2);
        VIEW_IDS.put(R.id.txt_device_status, 3);
        VIEW_IDS.put(R.id.txt_device_name, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        TvEntity localEntity;
        String addressName;
        final boolean entityIsNotNull;
        String entityAddress = null;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            // The flags are copied and zeroed inside the lock, so a rebind requested during this
            // update is kept for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }

        // The entity is read at bind time, so a new value assigned to the field appears only on
        // the next executeBindings() pass.
        localEntity = entity;
        // Example: after invalidateAll() the flags are 4, and 4 & 6 is nonzero. A non-null entity
        // then makes the flags 20 and its address is read. A null entity makes them 12 and the
        // text becomes an empty string.
        if ((dirtyFlagsLocal & 6L) != 0) {
            entityIsNotNull = localEntity != null;
            if ((dirtyFlagsLocal & 6L) != 0)
                dirtyFlagsLocal = entityIsNotNull ? dirtyFlagsLocal | 16L : dirtyFlagsLocal | 8L;
        } else
            entityIsNotNull = false;

        if ((dirtyFlagsLocal & 16L) != 0) {
            if (localEntity != null) {
                entityAddress = localEntity.getAddress();
            }
        }

        addressName = (dirtyFlagsLocal & 6L) != 0 ? (entityIsNotNull ? entityAddress : "") : null;

        if ((dirtyFlagsLocal & 6L) != 0) TextViewBindingAdapter.setText(this.priceView, addressName);
        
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

    public ItemDevicesBindingImpl(View root, ImageView imageView, TextView titleView, TextView subtitleView, TextView priceView) {
        super(root, imageView, titleView, subtitleView, priceView);
    }
}
