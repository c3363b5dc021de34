package Db

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner producer of a fragment's view model (Koin's default `{ this }`): gives the fragment
 * whose store holds the view model. kind is the lambda's slot and is never read.
 */
class OwnerProducer(val owner: Fragment, val kind: Int) : () -> ViewModelStoreOwner {
    /**
     * Every call returns the same fragment, so the view model always lives in that fragment's own
     * store.
     */
    override fun invoke(): ViewModelStoreOwner = owner
}
