package app.insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Stands in for androidx.core's WindowInsetsCompat as R8 left it: its (private) impl with getInsets and isConsumed, the system
 * window insets and their replacement. */
public final class InsetsWrapper {
    public final WindowInsetsCompat compat;
    public final Impl impl;

    public InsetsWrapper(WindowInsetsCompat compat) {
        this.compat = compat;
        this.impl = new Impl();
    }

    public int systemLeft() {
        return compat.getSystemWindowInsetLeft();
    }

    public int systemTop() {
        return compat.getSystemWindowInsetTop();
    }

    public int systemRight() {
        return compat.getSystemWindowInsetRight();
    }

    public int systemBottom() {
        return compat.getSystemWindowInsetBottom();
    }

    public InsetsWrapper replaceSystemInsets(int left, int top, int right, int bottom) {
        return new InsetsWrapper(compat.replaceSystemWindowInsets(left, top, right, bottom));
    }

    /** The insets' implementation. */
    public final class Impl {
        public Insets getInsets(int typeMask) {
            return compat.getInsets(typeMask);
        }

        public boolean isConsumed() {
            return compat.isConsumed();
        }
    }
}
