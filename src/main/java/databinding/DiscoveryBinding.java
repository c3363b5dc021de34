/*
 * Holds the discovery layout's views as public final fields, each set once by the constructor,
 * plus the bindable view model. Only subclasses can write mViewModel because it is protected, so
 * getViewModel just reads it and returns null until a view model is stored.
 */
package databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.discovery.DiscoveryViewModel;

/**
 * Generated-style base binding for the discovery layout (layout/fragment_discovery_0): the views
 * DiscoveryFragment and DiscoveryResultHandler use, and the viewModel variable.
 */
public abstract class DiscoveryBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View scanButton;
    public final View imgRemote;
    public final View helpButton;
    public final View ipButton;
    public final View refreshButton;
    public final View clLoadDeviceFail;
    public final View scanAnimation;

    @Bindable
    protected DiscoveryViewModel mViewModel;

    protected DiscoveryBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            View scanButton, View imgRemote, View helpButton, View ipButton, View refreshButton,
            View clLoadDeviceFail, View scanAnimation) {
        // ViewDataBinding receives the root and the count of observed fields first. The views
        // below are stored as given, with no null check.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.scanButton = scanButton;
        this.imgRemote = imgRemote;
        this.helpButton = helpButton;
        this.ipButton = ipButton;
        this.refreshButton = refreshButton;
        this.clLoadDeviceFail = clLoadDeviceFail;
        this.scanAnimation = scanAnimation;
    }

    public abstract void setViewModel(DiscoveryViewModel viewModel);

    public DiscoveryViewModel getViewModel() {
        return mViewModel;
    }
}
