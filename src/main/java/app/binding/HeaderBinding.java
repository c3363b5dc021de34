package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for a header layout whose shimmer part has its own nested binding.
 */
public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout frame;
    public final ShimmerBinding header;

    public HeaderBinding(ConstraintLayout root, FrameLayout frame, ShimmerBinding header) {
        this.root = root;
        this.frame = frame;
        this.header = header;
    }

    /**
     * Returns the root layout. Frame is a child of it.
     */
    @Override
    public final View getRoot() {
        return root;
    }

}
