/*
 * Holds the onboarding screen's views: a ViewPager2 pager, an IndicatorView, a Lottie animation,
 * three text views, an inner container, and an ad frame with its shimmer placeholder. inflate
 * builds the activity_onboarding tree with no parent. bind then collects every view by id in one
 * pass, so the binding is complete once bind returns. getRoot returns the outer ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import com.bridaren.casttotv.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bridaren.casttotv.utils.view.IndicatorView;

import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout frame;
    public final IndicatorView indicator;
    public final LottieAnimationView animation;
    public final ConstraintLayout container;

    /**
     * Wraps the shimmerContainerNative view; it is built even when that id is missing, and then
     * both of its views are null.
     */
    public final ShimmerBinding header;

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    public final ViewPager2 pager;

    public OnboardingBinding(ConstraintLayout root, FrameLayout frame, IndicatorView indicator, LottieAnimationView animation, ConstraintLayout container, ShimmerBinding header, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText, ViewPager2 pager) {
        this.root = root;
        this.frame = frame;
        this.indicator = indicator;
        this.animation = animation;
        this.container = container;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false leaves the tree detached for the
        // caller to place.
        return bind(inflater.inflate(R.layout.activity_onboarding, null, false));
    }

    /**
     * Lookups are independent: a missing id leaves only that field null. A root that is not a
     * ConstraintLayout, or a view of another type, makes its cast throw. The pager comes from the
     * viewPager id and the frame from flNativeAd.
     */
    public static OnboardingBinding bind(View view) {
        ShimmerFrameLayout shimmerContainerNative = view.findViewById(R.id.shimmerContainerNative);
        return new OnboardingBinding((ConstraintLayout) view,
                (FrameLayout) view.findViewById(R.id.flNativeAd),
                (IndicatorView) view.findViewById(R.id.indicator),
                (LottieAnimationView) view.findViewById(R.id.animation),
                (ConstraintLayout) view.findViewById(R.id.container),
                new ShimmerBinding(shimmerContainerNative, shimmerContainerNative, 0),
                (AppCompatTextView) view.findViewById(R.id.titleText),
                (AppCompatTextView) view.findViewById(R.id.subtitleText),
                (AppCompatTextView) view.findViewById(R.id.footerText),
                (ViewPager2) view.findViewById(R.id.viewPager));
    }
}
