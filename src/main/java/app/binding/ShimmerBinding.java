/*
 * Wraps a ShimmerFrameLayout that is the placeholder around a native-ad layout. bindFull() and
 * bindCompact() check that the required ad children exist under the view, then return a binding
 * whose root is that shimmer. If a child is missing, they throw a NullPointerException naming the
 * first missing id. The full variant also requires a MediaView and records kind 0. The compact
 * variant skips that check and records kind 2.
 */
package app.binding;

import com.bridaren.casttotv.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public final class ShimmerBinding implements androidx.viewbinding.ViewBinding {
    public final ShimmerFrameLayout firstShimmer;
    public final ShimmerFrameLayout secondShimmer;
    /**
     * Variant code from the builder. It is 0 from bindFull() and the screen bindings, and 2 from
     * bindCompact().
     */
    public final int kind;

    public ShimmerBinding(ShimmerFrameLayout firstShimmer, ShimmerFrameLayout secondShimmer, int kind) {
        this.kind = kind;
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
    }

    @Override
    public final View getRoot() {
        // Every kind, unknown values included, returns firstShimmer, so secondShimmer is never the
        // root.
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

    public static ShimmerBinding bindFull(View view) {
        // i holds the id currently being checked, so the error message can name the first view
        // that was not found.
        int i = R.id.ad_app_icon;
        final AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ad_app_icon);
        if (imageView != null) {
            i = R.id.ad_body;
            final AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_body);
            if (textView != null) {
                i = R.id.ad_call_to_action;
                final AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ad_call_to_action);
                if (button != null) {
                    i = R.id.ad_headline;
                    final AppCompatTextView secondView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_headline);
                    if (secondView != null) {
                        i = R.id.ad_media;
                        final MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, R.id.ad_media);
                        if (mediaView != null) {
                            i = R.id.ad_content_layout;
                            final ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ad_content_layout);
                            if (layout != null) {
                                // The view itself is cast to ShimmerFrameLayout. A root of another
                                // type throws a ClassCastException instead of the missing-view
                                // error.
                                final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view;
                                final AppCompatTextView thirdView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_ad_label);
                                if (thirdView != null) {
                                    return new ShimmerBinding(shimmer, shimmer, 0);
                                }
                                // Reaching this line means only the ad label was missing. Its id
                                // is recorded before falling through to the throw.
                                i = R.id.tv_ad_label;
                            }
                        }
                    }
                }
            }
        }
        // Example: if ad_body is absent, i still holds R.id.ad_body, so the message ends with that
        // id's full resource name.
        String idName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }


    /**
     * Uses the same check chain as bindFull() but without the media view, so it fits layouts that
     * have no MediaView. The result is tagged kind 2.
     */
    public static ShimmerBinding bindCompact(View view) {
        int i = R.id.ad_app_icon;
        final AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ad_app_icon);
        if (imageView != null) {
            i = R.id.ad_body;
            final AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_body);
            if (textView != null) {
                i = R.id.ad_call_to_action;
                final AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ad_call_to_action);
                if (button != null) {
                    i = R.id.ad_headline;
                    final AppCompatTextView secondView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_headline);
                    if (secondView != null) {
                        i = R.id.ad_content_layout;
                        final ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ad_content_layout);
                        if (layout != null) {
                            final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view;
                            final AppCompatTextView thirdView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_ad_label);
                            if (thirdView != null) {
                                // Both slots get the same shimmer view, so only the kind value
                                // tells this binding apart from a full one.
                                return new ShimmerBinding(shimmer, shimmer, 2);
                            }
                            i = R.id.tv_ad_label;
                        }
                    }
                }
            }
        }
        String idName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }


}
