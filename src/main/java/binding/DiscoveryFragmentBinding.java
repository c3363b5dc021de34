package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the discovery layout (layout/fragment_discovery_0). Only the root is looked up
 * so far; the discovery screen's views are not in the layout yet.
 */
public final class DiscoveryFragmentBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;

    public DiscoveryFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    // Receives the layout's views; slot 0 is the root.
    private DiscoveryFragmentBinding(View view, Object[] views) {
        super(null, view, 0);
        ((View) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
            this.dirtyFlags = 1L;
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
        // There are no expressions to evaluate, so binding only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
