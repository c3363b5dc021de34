// Stands in for the access R8 widened in the app: the package-private constructor of NavControllerViewModel, which ViewModelFactory's kind 1 makes.
package androidx.navigation;

import androidx.lifecycle.ViewModel;

public final class NavControllerViewModelAccess {
    private NavControllerViewModelAccess() {
    }

    public static ViewModel newViewModel() {
        return new NavControllerViewModel();
    }
}
