/*
 * Ties a LoaderManager to a lifecycle owner. Construction fetches, or creates, the loader view
 * model held in the given store. toString names both this manager and its owner by identity hash.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.loader.app.LoaderViewModelAccess

class LoaderManagerImpl(private val _owner: LifecycleOwner, store: ViewModelStore) :
    LoaderManager() {

    /**
     * Requests the loader view model from store through FACTORY with kind 0.
     */
    init {
        val loaderViewModel: LoaderViewModelAccess =
            ViewModelProvider(store, LoaderViewModelAccess.FACTORY)
                .get(LoaderViewModelAccess::class.java)
    }

    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.append("LoaderManager{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append(" in ")
        // Anonymous classes have an empty simpleName. For those the binary name is cut after its
        // last dot, so "com.example.MainActivity$1" becomes "MainActivity$1".
        var name = _owner.javaClass.simpleName
        if (name.length <= 0) {
            name = _owner.javaClass.name
            val end = name.lastIndexOf('.')
            // lastIndexOf gives -1 for a name without a package, and then the whole name is kept.
            if (end > 0) {
                name = name.substring(end + 1)
            }
        }
        sb.append(name)
        sb.append('{')
        sb.append(Integer.toHexString(System.identityHashCode(_owner)))
        sb.append("}}")
        return sb.toString()
    }
}
