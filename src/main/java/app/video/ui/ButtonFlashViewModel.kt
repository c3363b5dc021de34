/*
 * Flashes a drawable behind a button from the view model's scope, keeping at most one flash job at
 * a time. A static helper makes the first of three views visible and hides the other two.
 */
package app.video.ui

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import views.setGone
import views.setVisible

class ButtonFlashViewModel : ViewModel() {
    private var flashJob: Job? = null

    fun flashBackground(
        context: Context?,
        button: View,
        drawableRes: Int,
    ) {
        // Cancelling the earlier job first means rapid taps restart the flash rather than stacking
        // several clear-downs.
        flashJob?.cancel()
        flashJob =
            viewModelScope.launch {
                FlashBackgroundBlock(
                    view = button,
                    context = context,
                    drawableRes = drawableRes,
                )()
            }
    }

    companion object {
        @JvmStatic
        fun showViews(
            view1: View,
            view2: View,
            view3: View,
        ) {
            // Only the first argument is shown; the second and third are hidden, whatever their
            // current state.
            view1.setVisible(true)
            view2.setGone(true)
            view3.setGone(true)
        }
    }
}
