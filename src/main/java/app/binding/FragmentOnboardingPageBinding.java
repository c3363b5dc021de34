/*
 * Binds the onboarding page layout, a ConstraintLayout root with one image. inflate() creates the
 * tree without a parent and bind() finds the image by id.
 */
package app.binding;

import android.view.LayoutInflater;
import com.bridaren.casttotv.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentOnboardingPageBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;

    public FragmentOnboardingPageBinding(ConstraintLayout root, AppCompatImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentOnboardingPageBinding inflate(LayoutInflater inflater) {
        // The root is not attached anywhere, so the caller must add getRoot() to its container.
        return bind(inflater.inflate(R.layout.fragment_onboarding_page, null, false));
    }

    public static FragmentOnboardingPageBinding bind(View view) {
        return new FragmentOnboardingPageBinding((ConstraintLayout) view,
                (AppCompatImageView) view.findViewById(R.id.icon));
    }
}
