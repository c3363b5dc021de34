package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the connecting layout. It exposes the icon, the title and the divider.
 */
public abstract class ConnectingBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final View divider;

    public ConnectingBinding(View view, AppCompatImageView iconView, TextView titleView, View divider) {
        // Null component and zero observed fields. The base class tracks nothing for this layout.
        super(null, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.divider = divider;
    }

}
