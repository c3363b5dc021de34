package t;

import android.view.Window;

/** Stands in for AppCompat's AppCompatDelegateImpl as R8 left it for its panel menu callback: L = the panels (private in
 * AppCompat), F = has an action bar, l = the window, Q = destroyed, p = callOnPanelClosed, r = closePanel (package-private). */
public class v {
    public u[] L;
    public boolean F;
    public Window l;
    public boolean Q;

    /**
     * Empty here; AppCompat's notifies the window callback of the closed panel.
     */
    public void p(int featureId, u panel, x.k menu) {
    }

    public void r(u panel, boolean doCallback) {
    }
}
