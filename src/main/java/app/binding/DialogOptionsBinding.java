/*
 * Looks up the options dialog's title and subtitle by the same ids the accept dialog uses, casting
 * them to AppCompatTextView under a FrameLayout root. inflate creates the dialog_options tree with
 * no parent and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import com.bridaren.casttotv.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as DialogAcceptBinding but with AppCompat text views. The two classes are not
 * interchangeable.
 */
public final class DialogOptionsBinding implements ViewBinding {
    public final FrameLayout frame;

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public DialogOptionsBinding(FrameLayout frame, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.frame = frame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return frame;
    }

    /**
     * With a null parent and attachToRoot false, the returned tree is detached and the caller must
     * add it.
     */
    public static DialogOptionsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_options, null, false));
    }

    /**
     * The casts throw if the layout's views are not these types; an absent id gives a null field.
     */
    public static DialogOptionsBinding bind(View view) {
        return new DialogOptionsBinding((FrameLayout) view,
                (AppCompatTextView) view.findViewById(R.id.titleText),
                (AppCompatTextView) view.findViewById(R.id.subtitleText));
    }
}
