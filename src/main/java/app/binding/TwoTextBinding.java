package app.binding;

import android.view.LayoutInflater;
import com.bridaren.casttotv.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holder in which the frame itself is the root, so there is no separate root field.
 */
public final class TwoTextBinding implements ViewBinding {
    public final FrameLayout frame;

    public final TextView titleText;
    public final TextView subtitleText;

    public TwoTextBinding(FrameLayout frame, TextView titleText, TextView subtitleText) {
        this.frame = frame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the frame because it is this layout's top-level view.
     */
    @Override
    public final View getRoot() {
        return frame;
    }

    public static TwoTextBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_accept, null, false));
    }

    public static TwoTextBinding bind(View view) {
        return new TwoTextBinding((FrameLayout) view,
                (TextView) view.findViewById(R.id.titleText),
                (TextView) view.findViewById(R.id.subtitleText));
    }
}
