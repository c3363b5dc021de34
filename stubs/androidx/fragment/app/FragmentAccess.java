// Stands in for the access R8 widened on Fragment's private view-state restore lambda (performCreateView's), merged into TaskRunnable as
// Fragment.g, and on FragmentTransition's setViewVisibility (Kotlin-internal to the fragment library), merged as j0_2.a.
package androidx.fragment.app;

import android.view.View;
import java.util.List;

public final class FragmentAccess {
    private FragmentAccess() {
    }

    public static void restoreViewRegistryState(Fragment fragment) {
        fragment.mViewLifecycleOwner.performRestore(fragment.mSavedViewRegistryState);
        fragment.mSavedViewRegistryState = null;
    }

    public static void setViewVisibility(List<? extends View> views, int visibility) {
        FragmentTransition.setViewVisibility(views, visibility);
    }
}
