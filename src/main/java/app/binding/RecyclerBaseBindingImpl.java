/*
 * Binds the recycler layout and wires a click on the icon to the view model. The constructor
 * creates one ClickListener, and executeBindings attaches it when the pending bits include 2. The
 * listener then calls back into _internalCallbackOnClick. Slot 0 is the root LinearLayout, slot 1
 * is the icon, and slots 2 and 3 are the ids in viewIds.
 */
package app.binding;

import com.bridaren.casttotv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import app.connecteddevice.ToggleViewModel;

public final class RecyclerBaseBindingImpl extends RecyclerBaseBinding implements ClickHandler {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    /**
     * Created once with source id 1 and reused; the same instance is attached on each pass that
     * sees bit 2.
     */
    public final ClickListener clickListener;

    public RecyclerBaseBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
    }

    // Receives the layout's views, collected once by id.
    private RecyclerBaseBindingImpl(View view, Object[] views) {
        super(view, (ConstraintLayout) views[3], (ImageView) views[1], (RecyclerView) views[2]);
        this.iconView.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 2 is the one executeBindings tests, so this value makes the first pass attach
            // the click listener.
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
        // Copies and clears the flags under the lock, then acts on the copy outside it. Example:
        // after the constructor, 2 & 2 is nonzero, so the listener is set. A second pass without
        // invalidateAll finds 0 and skips.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0L) {
            this.iconView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ToggleViewModel viewModel;
        Boolean list;
        if ((viewModel = this.viewModel) != null) {
            list = Boolean.valueOf(true);
            viewModel.getLoading().setValue(list);
        }
    }

    static {
        // Built when the class loads; the icon in slot 1 and the root in slot 0 are not listed
        // here.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler_view, 2);
        viewIds.put(R.id.ctl_no_device_info, 3);
    }

}
