package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.appevents.m_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * Binding for a shimmer root. Both fields hold the same ShimmerFrameLayout, and b() returns it for
 * every kind.
 */
public final class ShimmerBinding implements d1.a_2 {
    public final ShimmerFrameLayout firstShimmer;
    public final ShimmerFrameLayout secondShimmer;
    public final int kind;

    public ShimmerBinding(ShimmerFrameLayout firstShimmer, ShimmerFrameLayout secondShimmer, int kind) {
        this.kind = kind;
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
    }

    @Override
    public final View b() {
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
        final AppCompatImageView imageView = (AppCompatImageView) m_2.g(2131361903, view);
        if (imageView != null) {
            i = 2131361905;
            final AppCompatTextView textView = (AppCompatTextView) m_2.g(2131361905, view);
            if (textView != null) {
                i = 2131361906;
                final AppCompatButton button = (AppCompatButton) m_2.g(2131361906, view);
                if (button != null) {
                    i = 2131361911;
                    final AppCompatTextView secondView = (AppCompatTextView) m_2.g(2131361911, view);
                    if (secondView != null) {
                        i = 2131361915;
                        final MediaView mediaView = (MediaView) m_2.g(2131361915, view);
                        if (mediaView != null) {
                            i = 2131362153;
                            final ConstraintLayout layout = (ConstraintLayout) m_2.g(2131362153, view);
                            if (layout != null) {
                                // The root must itself be a ShimmerFrameLayout, or the cast throws
                                // ClassCastException.
                                final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view;
                                final AppCompatTextView thirdView = (AppCompatTextView) m_2.g(2131363033, view);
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
        final AppCompatImageView imageView = (AppCompatImageView) m_2.g(2131361903, view);
        if (imageView != null) {
            i = 2131361905;
            final AppCompatTextView textView = (AppCompatTextView) m_2.g(2131361905, view);
            if (textView != null) {
                i = 2131361906;
                final AppCompatButton button = (AppCompatButton) m_2.g(2131361906, view);
                if (button != null) {
                    i = 2131361911;
                    final AppCompatTextView secondView = (AppCompatTextView) m_2.g(2131361911, view);
                    if (secondView != null) {
                        i = 2131362153;
                        final ConstraintLayout layout = (ConstraintLayout) m_2.g(2131362153, view);
                        if (layout != null) {
                            final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view;
                            final AppCompatTextView thirdView = (AppCompatTextView) m_2.g(2131363033, view);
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
