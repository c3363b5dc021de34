/*
 * Gives the onboarding dialog's code typed access to its views. inflate builds dialog_onboarding
 * detached. bind casts the inflated top view to ConstraintLayout, finds eight children by id and
 * wraps the shimmer container in a ShimmerBinding. Callers fill the title, image and indicator for
 * each page and wire the buttons through these fields; the binding sets no text, image or listener
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bridaren.casttotv.R;
import com.bridaren.casttotv.utils.view.IndicatorView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of the onboarding dialog (layout dialog_onboarding): one page at a time with its
 * title, image and indicator, Previous/Next/Close controls and the native ad slot with its shimmer.
 */
public final class OnboardingDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivImage;
    public final IndicatorView indicator;
    public final AppCompatTextView btnPrevious;
    public final AppCompatTextView btnNext;
    public final AppCompatImageView btnClose;
    public final FrameLayout flNativeAd;
    public final ShimmerBinding shimmer;

    public OnboardingDialogBinding(ConstraintLayout root, AppCompatTextView tvTitle, AppCompatImageView ivImage,
            IndicatorView indicator, AppCompatTextView btnPrevious, AppCompatTextView btnNext,
            AppCompatImageView btnClose, FrameLayout flNativeAd, ShimmerBinding shimmer) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.ivImage = ivImage;
        this.indicator = indicator;
        this.btnPrevious = btnPrevious;
        this.btnNext = btnNext;
        this.btnClose = btnClose;
        this.flNativeAd = flNativeAd;
        this.shimmer = shimmer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static OnboardingDialogBinding inflate(LayoutInflater inflater) {
        // The tree comes back unattached; the dialog that shows it sets this root as its content.
        return bind(inflater.inflate(R.layout.dialog_onboarding, null, false));
    }

    public static OnboardingDialogBinding bind(View view) {
        // The shimmer container is looked up first because the same view goes into both view
        // arguments of ShimmerBinding below. No separate root for an included shimmer layout is
        // searched.
        ShimmerFrameLayout shimmerContainerNative = view.findViewById(R.id.shimmerContainerNative);
        // The layout's top element must be a ConstraintLayout, or this cast throws
        // ClassCastException. A child id missing from the layout leaves its field null.
        return new OnboardingDialogBinding((ConstraintLayout) view,
                (AppCompatTextView) view.findViewById(R.id.tvTitle),
                (AppCompatImageView) view.findViewById(R.id.ivImage),
                (IndicatorView) view.findViewById(R.id.indicator),
                (AppCompatTextView) view.findViewById(R.id.btnPrevious),
                (AppCompatTextView) view.findViewById(R.id.btnNext),
                (AppCompatImageView) view.findViewById(R.id.btnClose),
                (FrameLayout) view.findViewById(R.id.flNativeAd),
                new ShimmerBinding(shimmerContainerNative, shimmerContainerNative, 0));
    }
}
