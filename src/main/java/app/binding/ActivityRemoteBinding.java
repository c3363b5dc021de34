/*
 * Binds the remote screen's layout, a root ConstraintLayout holding the nav_host_fragment
 * container, and has no bound variables or observed fields. The public constructor has the library
 * collect the views into a two-slot array. The private constructor then clears the root's tag and
 * marks the binding pending. After that, executeBindings only resets that mark.
 */
package app.binding;

import com.bridaren.casttotv.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class ActivityRemoteBinding extends BaseBinding {

    /**
     * Maps each view id to its slot in the collected array: nav_host_fragment goes to slot 1, and
     * slot 0 holds the root.
     */
    public static final SparseIntArray viewIds;
    /**
     * Any nonzero value means a binding pass is pending; it is read and written only under this
     * object's lock.
     */
    public long dirtyFlags = -1L;

    public ActivityRemoteBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIds));
    }

    // Receives the layout's views, collected once by id.
    private ActivityRemoteBinding(View view, Object[] views) {
        super(view, 0, null);
        FragmentContainerView fragment = (FragmentContainerView) views[1];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marks everything pending before requestRebind schedules the first pass.
            this.dirtyFlags = 1L;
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.nav_host_fragment, 1);
    }

}
