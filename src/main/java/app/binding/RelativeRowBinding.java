/*
 * Holds typed references to a row's root RelativeLayout, an image, a title, four p_2 buttons and a
 * nested scroll view. There is no inflate or bind, so callers pass in views they already found,
 * and getRoot() returns the RelativeLayout.
 */
package app.binding;

import android.support.v4.media.session.p_2;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

public final class RelativeRowBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;
    public final p_2 firstButton;
    public final p_2 secondButton;
    public final p_2 thirdButton;
    public final p_2 fourthButton;
    public final NestedScrollView scrollView;

    /**
     * The four p_2 arguments are stored first to fourth in the order given, so callers must pass
     * them in layout order.
     */
    public RelativeRowBinding(RelativeLayout root, AppCompatImageView imageView, AppCompatTextView titleView, p_2 firstButton, p_2 secondButton, p_2 thirdButton, p_2 fourthButton, NestedScrollView scrollView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
