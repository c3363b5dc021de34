// Stands in for lifecycle-viewmodel-ktx's ViewModelKt as R8 named it (i = viewModelScope).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object S_2 {
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
