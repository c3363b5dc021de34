/*
 * Binds the language-picker layout. bind() finds the close button, the native-ad FrameLayout, the
 * language RecyclerView and the shimmer placeholder by id, and stores them in public final fields.
 * inflate() creates the tree without a parent and hands its root to bind().
 */
package app.binding;

import android.view.LayoutInflater;
import com.bridaren.casttotv.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityLanguageBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton closeButton;
    public final FrameLayout container;
    public final ShimmerBinding footer;
    public final RecyclerView list;

    /**
     * The list comes before footer in the arguments, which is not the field order.
     */
    public ActivityLanguageBinding(ConstraintLayout root, AppCompatImageButton closeButton, FrameLayout container, RecyclerView list, ShimmerBinding footer) {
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

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_language, null, false));
    }

    public static ActivityLanguageBinding bind(View view) {
        // One shimmer view fills both slots of the footer binding with kind 0, so footer.getRoot()
        // is this same container.
        ShimmerFrameLayout shimmerContainerNative = view.findViewById(R.id.shimmerContainerNative);
        return new ActivityLanguageBinding((ConstraintLayout) view,
                (AppCompatImageButton) view.findViewById(R.id.closeButton),
                (FrameLayout) view.findViewById(R.id.flNativeAd),
                (RecyclerView) view.findViewById(R.id.rvLanguage),
                new ShimmerBinding(shimmerContainerNative, shimmerContainerNative, 0));
    }
}
