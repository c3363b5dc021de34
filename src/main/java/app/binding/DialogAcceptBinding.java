/*
 * Holds the accept dialog's root FrameLayout and its title and subtitle text views, found by id;
 * getRoot returns the frame.
 */
package app.binding;

import android.view.LayoutInflater;
import com.bridaren.casttotv.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogAcceptBinding implements ViewBinding {
    public final FrameLayout frame;

    public final TextView titleText;
    public final TextView subtitleText;

    public DialogAcceptBinding(FrameLayout frame, TextView titleText, TextView subtitleText) {
        this.frame = frame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return frame;
    }

    public static DialogAcceptBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller gets a detached tree
        // to place.
        return bind(inflater.inflate(R.layout.dialog_accept, null, false));
    }

    /**
     * Throws ClassCastException if the view is not a FrameLayout; a missing id leaves that text
     * field null.
     */
    public static DialogAcceptBinding bind(View view) {
        return new DialogAcceptBinding((FrameLayout) view,
                (TextView) view.findViewById(R.id.titleText),
                (TextView) view.findViewById(R.id.subtitleText));
    }
}
