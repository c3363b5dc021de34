/*
 * Shows the drawable as the view's background for 100 ms, then clears it.
 */
package app.video.ui

import android.view.View
import android.content.Context
import kotlinx.coroutines.delay

internal class FlashBackgroundBlock(
    private val view: View,
    private val context: Context?,
    private val drawableRes: Int,
) {
    suspend operator fun invoke() {
        // A null context yields a null background, so nothing flashes.
        view.background = context?.getDrawable(drawableRes)
        delay(100)
        // This clears any earlier background too, and is skipped if the coroutine is cancelled
        // during the delay.
        view.background = null
    }
}
