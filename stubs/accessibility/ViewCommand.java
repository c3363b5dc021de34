package accessibility;

import android.view.View;

/** Stands in for androidx.core's AccessibilityViewCommand as the R8-merged TypedDelegate implements it (perform on a view). */
public interface ViewCommand {
    boolean onViewAction(View view);
}
