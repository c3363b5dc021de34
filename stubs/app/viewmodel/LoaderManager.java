// Stands in for androidx.loader's LoaderManager as R8 left it, the base of the tree's LoaderManagerImpl copy: R8 kept none of
// its abstract members, so the served LoaderManager, which declares them all, cannot be that base.
package app.viewmodel;

public abstract class LoaderManager {
}
