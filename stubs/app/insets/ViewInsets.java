package app.insets;

import android.view.View;
import androidx.core.view.ViewCompat;

/** Stands in for androidx.core's ViewCompat inset calls (onApplyWindowInsets, dispatchApplyWindowInsets) over the InsetsWrapper stand-in. */
public final class ViewInsets {
    public static InsetsWrapper applyInsets(View view, InsetsWrapper insets) {
        return new InsetsWrapper(ViewCompat.onApplyWindowInsets(view, insets.compat));
    }

    public static InsetsWrapper dispatchInsets(View view, InsetsWrapper insets) {
        return new InsetsWrapper(ViewCompat.dispatchApplyWindowInsets(view, insets.compat));
    }
}
