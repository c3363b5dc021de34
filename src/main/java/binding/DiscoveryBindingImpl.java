/*
 * Wires the discovery screen's views into DiscoveryBinding; since there is no binding expression,
 * a rebind only clears the dirty bit and never writes to a view.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.discovery.DiscoveryViewModel;
import com.bridaren.casttotv.R;
import databinding.DiscoveryBinding;

/**
 * Data binding for the discovery layout (layout/fragment_discovery_0), the implementation of
 * DiscoveryBinding: its views and the viewModel variable, which no expression reads.
 */
public final class DiscoveryBindingImpl extends DiscoveryBinding {
    public long dirtyFlags = -1L;

    public DiscoveryBindingImpl(View view) {
        // Passes no binding component and zero observed fields; the views are looked up once by
        // id.
        super(null, view, 0, (RecyclerView) view.findViewById(R.id.rcv_device), view.findViewById(R.id.btn_scan),
                view.findViewById(R.id.img_remote), view.findViewById(R.id.btn_help), view.findViewById(R.id.btn_ip),
                view.findViewById(R.id.btn_refresh), view.findViewById(R.id.cl_load_device_fail),
                view.findViewById(R.id.scan_animation));
        // Clears the layout tag and stores this binding on the root, where
        // DataBindingUtil.getBinding finds it.
        view.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(DiscoveryViewModel viewModel) {
        // The value is only stored; no rebind is requested, since nothing reads it.
        this.mViewModel = viewModel;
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
        // False means the id is unknown, so only setViewModel sets the view model.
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
}
