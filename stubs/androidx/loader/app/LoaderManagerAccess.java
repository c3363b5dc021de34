// Stands in for the access R8 widened in the app: the package-private constructor of LoaderManagerImpl's LoaderViewModel, which ViewModelFactory's kind 0 makes.
package androidx.loader.app;

import androidx.lifecycle.ViewModel;

public final class LoaderManagerAccess {
    private LoaderManagerAccess() {
    }

    public static ViewModel newLoaderViewModel() {
        return new AppUpdateStateMachine();
    }
}
