// Stands in for the access R8 widened in the app: FragmentManager's package-private execPendingActions and private mOnBackPressedCallback and mOnBackPressedDispatcher, used by the manager's back callback merged into NavigationAction; and FragmentManagerViewModel's package-private constructor, which ViewModelFactory makes.
package androidx.fragment.app;

import access.PrivateFields;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.ViewModel;

public final class FragmentManagerAccess {
    private FragmentManagerAccess() {
    }

    public static boolean execPendingActions(FragmentManager manager, boolean allowStateLoss) {
        return manager.execPendingActions(allowStateLoss);
    }

    public static ViewModel newViewModel(boolean stateAutomaticallySaved) {
        return new FragmentManagerViewModel(stateAutomaticallySaved);
    }

    public static OnBackPressedCallback onBackPressedCallback(FragmentManager manager) {
        return (OnBackPressedCallback) read(manager, "mOnBackPressedCallback");
    }

    public static OnBackPressedDispatcher onBackPressedDispatcher(FragmentManager manager) {
        return (OnBackPressedDispatcher) read(manager, "mOnBackPressedDispatcher");
    }

    private static Object read(FragmentManager manager, String name) {
        return PrivateFields.read(FragmentManager.class, manager, name);
    }
}
