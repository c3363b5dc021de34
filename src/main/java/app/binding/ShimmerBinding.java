package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * Binding for a shimmer root. Both fields hold the same ShimmerFrameLayout, and b() returns it for
 * every kind.
 */
public final class ShimmerBinding implements androidx.viewbinding.ViewBinding {
    public final ShimmerFrameLayout firstShimmer;
    public final ShimmerFrameLayout secondShimmer;
    public final int kind;

    public ShimmerBinding(ShimmerFrameLayout firstShimmer, ShimmerFrameLayout secondShimmer, int kind) {
        this.kind = kind;
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0: {
                return firstShimmer;
            }
            case 1:
            case 2:
            default: {
                return firstShimmer;
            }
        }
    }

    /**
     * Checks each required child in turn, recording its id in i before the lookup. The first child
     * that is missing is named in the exception.
     */
    public static ShimmerBinding bindFull(View view) {
        int i = 2131361903;
        final AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361903);
        if (imageView != null) {
            i = 2131361905;
            final AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131361905);
            if (textView != null) {
                i = 2131361906;
                final AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361906);
                if (button != null) {
                    i = 2131361911;
                    final AppCompatTextView secondView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131361911);
                    if (secondView != null) {
                        i = 2131361915;
                        final MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, 2131361915);
                        if (mediaView != null) {
                            i = 2131362153;
                            final ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362153);
                            if (layout != null) {
                                // The root must itself be a ShimmerFrameLayout, or the cast throws
                                // ClassCastException.
                                final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view;
                                final AppCompatTextView thirdView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363033);
                                if (thirdView != null) {
                                    // Kind 0 marks the full layout, which includes the media view.
                                    return new ShimmerBinding(shimmer, shimmer, 0);
                                }
                                i = 2131363033;
                            }
                        }
                    }
                }
            }
        }
        // Resolves the missing child's resource name for the message. The error is thrown as a
        // NullPointerException.
        String idName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }


    /**
     * Same checks as bindFull, minus the media view, producing kind 2. A missing child or a root
     * of the wrong type throws in the same way.
     */
    public static ShimmerBinding bindCompact(View view) {
        int i = 2131361903;
        final AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361903);
        if (imageView != null) {
            i = 2131361905;
            final AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131361905);
            if (textView != null) {
                i = 2131361906;
                final AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361906);
                if (button != null) {
                    i = 2131361911;
                    final AppCompatTextView secondView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131361911);
                    if (secondView != null) {
                        i = 2131362153;
                        final ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362153);
                        if (layout != null) {
                            final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view;
                            final AppCompatTextView thirdView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363033);
                            if (thirdView != null) {
                                return new ShimmerBinding(shimmer, shimmer, 2);
                            }
                            i = 2131363033;
                        }
                    }
                }
            }
        }
        String idName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }


}
