package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the item_devices_info row, with an image, a title and a subtitle. It binds no variables.
 */
public abstract class ItemDevicesInfoBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemDevicesInfoBinding(View root, ImageView imageView, TextView titleView, TextView subtitleView) {
        // Zero local fields and no component, so no observable is tracked.
        super(null, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
