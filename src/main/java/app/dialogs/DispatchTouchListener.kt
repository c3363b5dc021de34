/*
 * A touch listener whose behavior depends on kind. Kind 0 casts the target to OnboardingDialog and
 * feeds every event to its gesture detector. Any other kind treats the target as a TapTracker and
 * handles a tap on each ACTION_UP.
 */
package app.dialogs

import android.view.MotionEvent
import android.view.View
import app.gesture.TapTracker

class DispatchTouchListener(
    private val target: Any, private val kind: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val outer = target as OnboardingDialog
                outer.gestureDetector.onTouchEvent(event)
                return true
            }
            else -> {
                val outer = target as TapTracker
                if (event.action == MotionEvent.ACTION_UP) {
                    val elapsed = System.currentTimeMillis() - outer.lastTapTime
                    // A tap more than 300 ms after the previous one does not count as a double tap
                    if (elapsed !in 0L..300L) {
                        outer.doubleTap = false
                    }
                    // handleTap sees doubleTap as false for a first tap or for one more than 300
                    // ms after the last tap. For a tap 200 ms after the last one, it sees true.
                    outer.handleTap()
                    outer.doubleTap = true
                    outer.lastTapTime = System.currentTimeMillis()
                }
            }
        }
        return false
    }
}
