/*
 * Abstract data-binding base for a scanning screen. It stores eight child views handed in by a
 * subclass and leaves the binding methods to that subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the scanning screen: a frame container, two images, three text views and
 * two plain views. It binds no variables.
 */
public abstract class ScanningDiscoveryFragmentBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final ImageView imageView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final View firstView;
    public final View secondView;

    public ScanningDiscoveryFragmentBinding(View root, FrameLayout frameContainer, ImageView imageView, ImageView iconView, TextView titleView, TextView subtitleView, TextView priceView, View firstView, View secondView) {
        // ViewDataBinding gets no binding component and a local field count of 0, so no observable
        // is tracked. getRoot returns the root given here, which no field of this class keeps.
        super(null, root, 0);
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
