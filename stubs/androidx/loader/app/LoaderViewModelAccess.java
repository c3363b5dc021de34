// Stands in for the access R8 widened in the app: androidx.loader's package-private LoaderManagerImpl.LoaderViewModel under the
// name the tree's LoaderManagerImpl copy and ViewModelFactory's kind 0 give it, with its FACTORY (the library keeps its own private),
// which R8 merged into that ViewModelFactory kind. It is the library's LoaderViewModel, so it holds the loaders as that does.
package androidx.loader.app;

import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.ViewModelFactory;

public class LoaderViewModelAccess extends LoaderManagerImpl.LoaderViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelFactory(0);
}
