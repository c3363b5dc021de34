/*
 * Wraps the disconnect dialog's inflated layout and its two text views, so a caller can reach them
 * without repeated lookups and use getRoot as the dialog's content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bridaren.casttotv.R;

/**
 * View binding of the disconnect dialog (layout dialog_disconnect): firstText cancels, secondText
 * disconnects.
 */
public final class DisconnectBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;

    public DisconnectBinding(FrameLayout root, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back detached and
     * without parent layout params until the caller adds it.
     */
    public static DisconnectBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_disconnect, null, false));
    }

    /**
     * findViewById gives null for an absent id and a null cast succeeds, so a missing child leaves
     * its field null rather than failing here.
     */
    public static DisconnectBinding bind(View view) {
        return new DisconnectBinding((FrameLayout) view,
                (AppCompatTextView) view.findViewById(R.id.firstText),
                (AppCompatTextView) view.findViewById(R.id.secondText));
    }
}
