/*
 * Builds view models for ViewModelProvider by a kind fixed at construction and ignores the
 * requested class; the cast is unchecked, so modelClass is never compared with the created type.
 */
package app.viewmodel

import androidx.fragment.app.FragmentManagerAccess
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.loader.app.LoaderViewModelAccess
import androidx.navigation.NavControllerViewModelAccess

// 按 kind 创建对应的实例
class ViewModelFactory(private val kind: Int) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when(kind) {
            0 -> LoaderViewModelAccess() as T
            // Any kind other than 0 or 1, negatives included, falls through to the fragment
            // manager view model.
            1 -> NavControllerViewModelAccess.newViewModel() as T
            else -> FragmentManagerAccess.newViewModel(true) as T
        }
    }
}
