/*
 * Holds a native-ad page's root FrameLayout, an inner content FrameLayout and its shimmer
 * placeholder binding. There is no inflate or bind here, so callers build it from views they have
 * already found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public final class FragmentNativeAdPageBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final FrameLayout content;
    public final ShimmerBinding shimmerBinding;

    public FragmentNativeAdPageBinding(FrameLayout root, FrameLayout content, ShimmerBinding shimmerBinding) {
        this.root = root;
        this.content = content;
        this.shimmerBinding = shimmerBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
