package app.binding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * View binding of the cast device row (item_cast_device): the row root, the device's address and
 * its name.
 */
public final class ItemCastDeviceBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatTextView txtIp;
    public final AppCompatTextView txtName;

    /**
     * The two text views share a type, so swapping address and name compiles. The order must stay
     * ip, then name.
     */
    public ItemCastDeviceBinding(RelativeLayout rootView, AppCompatTextView txtIp, AppCompatTextView txtName) {
        this.rootView = rootView;
        this.txtIp = txtIp;
        this.txtName = txtName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
