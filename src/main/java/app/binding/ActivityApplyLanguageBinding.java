/*
 * Wraps the inflated apply-language layout and gives typed access to its close button, two images,
 * a loading animation and two text lines. inflate() builds the view tree with no parent and passes
 * its root to bind(). bind() finds each child by resource id and casts it. Callers then use the
 * public final fields and attach the tree through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import com.bridaren.casttotv.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityApplyLanguageBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageView imageView;
    public final AppCompatImageView iconView;
    public final LottieAnimationView animationView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public ActivityApplyLanguageBinding(RelativeLayout root, AppCompatImageButton closeButton, AppCompatImageView iconView2, AppCompatImageView iconView, LottieAnimationView animationView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.root = root;
        this.closeButton = closeButton;
        // The third argument, found by R.id.imageView, goes into imageView. The fourth, found by
        // R.id.imgSuccess, goes into iconView. Keep bind() and this argument order in step.
        this.imageView = iconView2;
        this.iconView = iconView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityApplyLanguageBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into LayoutParams, and
        // the caller must add the root to a container itself.
        return bind(inflater.inflate(R.layout.activity_apply_language, null, false));
    }

    public static ActivityApplyLanguageBinding bind(View view) {
        return new ActivityApplyLanguageBinding((RelativeLayout) view,
                (AppCompatImageButton) view.findViewById(R.id.closeButton),
                (AppCompatImageView) view.findViewById(R.id.imageView),
                (AppCompatImageView) view.findViewById(R.id.imgSuccess),
                (LottieAnimationView) view.findViewById(R.id.loading),
                (AppCompatTextView) view.findViewById(R.id.titleText),
                (AppCompatTextView) view.findViewById(R.id.subtitleText));
    }
}
