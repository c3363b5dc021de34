/*
 * Fills DiscoverySuccessFragmentBinding from a ten-slot array: slot 0 is the root ConstraintLayout
 * and slots 1 to 9 come from viewIds. Seven of those views go to the base class. The only state is
 * the pending flag, which construction and invalidateAll set and executeBindings clears.
 */
package app.binding;

import com.bridaren.casttotv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Concrete binding of the discovery_success_fragment layout. It has no bound variables.
 */
public final class DiscoverySuccessFragmentBindingImpl extends DiscoverySuccessFragmentBinding {

    /**
     * Id-to-slot table; slots 1 to 9 each have one id, so the array length 10 covers the highest
     * slot.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public DiscoverySuccessFragmentBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIds));
    }

    // Receives the layout's views, collected once by id.
    private DiscoverySuccessFragmentBindingImpl(View view, Object[] views) {
        // Trace for titleView: txt_list_title maps to 8 in viewIds, mapBindings stores that view
        // at views[8], and it is the fifth argument after the root view. detailView takes views[7]
        // and subtitleView takes views[9].
        super(view, (AppCompatImageView) views[2], (AppCompatImageView) views[4], (RecyclerView) views[6], (TextView) views[8], (TextView) views[9], (TextView) views[7], (View) views[5]);
        RelativeLayout row = (RelativeLayout) views[1];
        AppCompatTextView tagText = (AppCompatTextView) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Uses 2 rather than 1 as the pending value; only nonzero matters, because
            // executeBindings never tests a bit here.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is updated.
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar_layout, 1);
        viewIds.put(R.id.img_close, 2);
        viewIds.put(R.id.txt_header, 3);
        viewIds.put(R.id.img_menu, 4);
        viewIds.put(R.id.view_divider, 5);
        viewIds.put(R.id.recycler_view, 6);
        viewIds.put(R.id.txt_list_detail, 7);
        viewIds.put(R.id.txt_list_title, 8);
        viewIds.put(R.id.txt_list_subtitle, 9);
    }

}
