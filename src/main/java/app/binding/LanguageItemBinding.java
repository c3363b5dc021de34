/*
 * Binds a language row from a view that is already inflated, covering the check mark, click area,
 * flag, Lottie click animation and language name. bind is the only way to get an instance, and it
 * fails at once instead of leaving a null field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bridaren.casttotv.R;

/**
 * View binding of layout/language_item, written in the shape the view-binding compiler gives:
 * bind(view) looks up each child by id and names the first one missing.
 */
public final class LanguageItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView checkImage;
    public final View clickArea;
    public final AppCompatImageView flagImage;
    public final LottieAnimationView lavClick;
    public final AppCompatTextView nameText;

    /**
     * Private, so instances come only from bind, after all five children have been found.
     */
    private LanguageItemBinding(ConstraintLayout rootLayout, AppCompatImageView checkImage,
            View clickArea, AppCompatImageView flagImage, LottieAnimationView lavClick,
            AppCompatTextView nameText) {
        this.rootLayout = rootLayout;
        this.checkImage = checkImage;
        this.clickArea = clickArea;
        this.flagImage = flagImage;
        this.lavClick = lavClick;
        this.nameText = nameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup is nested inside the previous one's success, so the first absent child stops the
     * search.
     */
    public static LanguageItemBinding bind(View rootView) {
        // id always holds the id currently being looked up, so when a lookup fails it names the
        // view that the error message reports.
        int id = R.id.check_image;
        AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
        if (checkImage != null) {
            id = R.id.click_area;
            View clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea != null) {
                id = R.id.flag_image;
                AppCompatImageView flagImage = ViewBindings.findChildViewById(rootView, id);
                if (flagImage != null) {
                    id = R.id.lav_click;
                    LottieAnimationView lavClick = ViewBindings.findChildViewById(rootView, id);
                    if (lavClick != null) {
                        id = R.id.name_text;
                        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                        if (nameText != null) {
                            // Reached only when every child is non-null. The root itself must be a
                            // ConstraintLayout, or this cast throws ClassCastException.
                            return new LanguageItemBinding((ConstraintLayout) rootView, checkImage, clickArea, flagImage,
                                    lavClick, nameText);
                        }
                    }
                }
            }
        }
        // For example, if check_image and click_area are found but flag_image is not, id is
        // R.id.flag_image here, and getResourceName turns it into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning a partial binding means a caller never receives a null
        // child field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
