package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.h_2;

/**
 * Data-binding base for a panel with an image, a title and a subtitle. It binds no variables.
 */
public abstract class PanelBindingBase extends h_2 {
    public static final int DEFAULT_ID = 0;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public PanelBindingBase(View root, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(root, 0, null);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
