/*
 * Wraps the splash layout's views without data binding. inflate builds the activity_splash tree
 * with no parent and hands it to bind, which looks up the media frame and the shimmer container by
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import com.bridaren.casttotv.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout frame;
    public final ShimmerBinding header;

    public ActivitySplashBinding(ConstraintLayout root, FrameLayout frame, ShimmerBinding header) {
        this.root = root;
        this.frame = frame;
        this.header = header;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    /**
     * A missing id leaves its field null, and a root that is not a ConstraintLayout makes the cast
     * throw. The same shimmer container is passed as both of ShimmerBinding's first two arguments.
     */
    public static ActivitySplashBinding bind(View view) {
        ShimmerFrameLayout shimmerContainerNative = view.findViewById(R.id.shimmerContainerNative);
        return new ActivitySplashBinding((ConstraintLayout) view,
                (FrameLayout) view.findViewById(R.id.flNativeAdMedia),
                new ShimmerBinding(shimmerContainerNative, shimmerContainerNative, 0));
    }
}
