/*
 * Base for a layout with an icon and a RecyclerView, holding a ToggleViewModel that the concrete
 * binding's click handler reads.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.connecteddevice.ToggleViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    /**
     * Mutable and not assigned by setVariable; while it is null, icon clicks in
     * RecyclerBaseBindingImpl do nothing.
     */
    public ToggleViewModel viewModel;

    public final ConstraintLayout root;
    public final ImageView iconView;
    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(View view, ConstraintLayout root, ImageView iconView, RecyclerView recyclerView) {
        super(null, view, 0);
        this.root = root;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }

}
