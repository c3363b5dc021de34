/*
 * Wraps the native-cast dialog's root, close icon, start label, ad frame and shimmer as typed
 * fields. Unlike the screen bindings, it implements ViewBinding directly, so its only contract is
 * getRoot, which returns the RelativeLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bridaren.casttotv.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of the native-cast dialog (layout dialog_native_cast): a close icon, a start label
 * and the native ad slot with its shimmer.
 */
public final class NativeCastDialogBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvStart;
    public final FrameLayout flNativeAd;
    public final ShimmerBinding layoutShimmer;

    /**
     * Stores the views as given, including a ShimmerBinding that was already built.
     */
    public NativeCastDialogBinding(RelativeLayout rootLayout, AppCompatImageView ivClose, AppCompatTextView tvStart,
            FrameLayout flNativeAd, ShimmerBinding layoutShimmer) {
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.tvStart = tvStart;
        this.flNativeAd = flNativeAd;
        this.layoutShimmer = layoutShimmer;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates dialog_native_cast with no parent, so parent layout params are not applied and the
     * root stays detached until the caller adds it, for example as dialog content.
     */
    public static NativeCastDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_native_cast, null, false));
    }

    /**
     * The root must be a RelativeLayout. The child casts fail only for a wrong view type, never
     * for an absent id, which just gives null.
     */
    public static NativeCastDialogBinding bind(View view) {
        // The shimmer container is looked up once and given to ShimmerBinding as both of its first
        // two arguments. If the id is absent, both are null.
        ShimmerFrameLayout shimmerContainerNative = view.findViewById(R.id.shimmerContainerNative);
        return new NativeCastDialogBinding((RelativeLayout) view,
                (AppCompatImageView) view.findViewById(R.id.ivClose),
                (AppCompatTextView) view.findViewById(R.id.tvStart),
                (FrameLayout) view.findViewById(R.id.flNativeAd),
                new ShimmerBinding(shimmerContainerNative, shimmerContainerNative, 0));
    }
}
