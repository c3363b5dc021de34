/*
 * Binds the feature screen layout. bind() finds the title, the native-ad FrameLayout, the
 * RecyclerView and a shimmer placeholder by id, and stores them in public final fields. inflate()
 * first creates the tree without a parent and then calls bind().
 */
package app.binding;

import android.view.LayoutInflater;
import com.bridaren.casttotv.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityFeatureBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView titleText;
    public final FrameLayout container;
    public final ShimmerBinding header;
    public final RecyclerView list;

    /**
     * The arguments take list before header, which is not the field order, so match them by name
     * rather than by position.
     */
    public ActivityFeatureBinding(ConstraintLayout root, AppCompatTextView titleText, FrameLayout container, RecyclerView list, ShimmerBinding header) {
        this.root = root;
        this.titleText = titleText;
        this.container = container;
        this.list = list;
        this.header = header;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityFeatureBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_feature, null, false));
    }

    public static ActivityFeatureBinding bind(View view) {
        // The shimmer container is looked up once and used for both ShimmerBinding slots with kind
        // 0, so header.getRoot() returns this same view.
        ShimmerFrameLayout shimmerContainerNative = view.findViewById(R.id.shimmerContainerNative);
        return new ActivityFeatureBinding((ConstraintLayout) view,
                (AppCompatTextView) view.findViewById(R.id.titleText),
                (FrameLayout) view.findViewById(R.id.flNativeAd),
                (RecyclerView) view.findViewById(R.id.list),
                new ShimmerBinding(shimmerContainerNative, shimmerContainerNative, 0));
    }
}
