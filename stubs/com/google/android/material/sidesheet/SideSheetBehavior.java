// Stands in for Material's SideSheetBehavior as R8 left it (p = the sheet's view reference, t = its settling
// step), newer than the Material 1.6.0 served here; no screen uses a side sheet, so settling does nothing.
package com.google.android.material.sidesheet;

import android.view.View;
import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public WeakReference<V> p;

    public void t(View child, boolean performAccessibilityAction, int state) {
    }
}
