package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bridaren.casttotv.model.TvEntity;

/**
 * Data-binding base for the item_devices row, with an image and three text views. The bound entity is held
 * in a mutable field.
 */
public abstract class ItemDevicesBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView titleView;
    /**
     * Read once per executeBindings in the subclass. Assigning it alone marks nothing dirty.
     */
    public TvEntity entity;

    /**
     * The parameter order (title, subtitle, price) differs from the field declaration order
     * (subtitle, price, title). Callers must follow the parameters.
     */
    public ItemDevicesBinding(View root, ImageView imageView, TextView titleView, TextView subtitleView, TextView priceView) {
        // Passes 0 and null to the superclass, alongside the root view.
        super(null, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }
}
