/*
 * Declares the discovery success screen's views as final fields. They are set once in the
 * constructor from views the subclass collects, with no binding component and zero observed
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the discovery_success_fragment layout. It exposes the views that callers use. The concrete subclass fills
 * them from the views array.
 */
public abstract class DiscoverySuccessFragmentBinding extends ViewDataBinding {

    public final AppCompatImageView closeIcon;
    public final AppCompatImageView menuIcon;
    public final RecyclerView itemList;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final View divider;

    /**
     * Arguments must come in this order. DiscoverySuccessFragmentBindingImpl passes img_close,
     * img_menu, recycler_view, txt_list_title, txt_list_subtitle, txt_list_detail and
     * view_divider.
     */
    public DiscoverySuccessFragmentBinding(View view, AppCompatImageView closeIcon, AppCompatImageView menuIcon, RecyclerView itemList, TextView titleView, TextView subtitleView, TextView detailView, View divider) {
        super(null, view, 0);
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.itemList = itemList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.divider = divider;
    }

}
