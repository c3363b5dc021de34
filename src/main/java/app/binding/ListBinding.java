package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding with a close button, a frame container, a footer shimmer binding and a list. Its
 * b() returns the root.
 */
public final class ListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton closeButton;
    public final FrameLayout container;
    public final ShimmerBinding footer;
    public final RecyclerView list;

    public ListBinding(ConstraintLayout root, AppCompatImageButton closeButton, FrameLayout container, RecyclerView list, ShimmerBinding footer) {
        this.root = root;
        this.closeButton = closeButton;
        this.container = container;
        this.list = list;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
