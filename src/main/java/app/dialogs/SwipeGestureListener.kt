/*
 * Turns horizontal flings on the onboarding dialog into page changes. A rightward fling goes back
 * one page and a leftward fling goes forward, clamped to the existing pages, and updatePage
 * redraws the page.
 */
package app.dialogs

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class SwipeGestureListener(private val owner: OnboardingDialog) :
    GestureDetector.SimpleOnGestureListener() {
    private val minDistance = 100
    private val minVelocity = 100

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        if (e1 == null) return false
        val deltaX = e2.x - e1.x
        val deltaY = e2.y - e1.y
        // Needs a mainly horizontal move of over 100 px at over 100 px/s. For example, dx=150,
        // dy=40, vx=500 passes, while dx=80 fails.
        if (abs(deltaX) > abs(deltaY) && abs(deltaX) > minDistance && abs(velocityX) > minVelocity) {
            if (deltaX > 0) {
                if (owner.index > 0) {
                    owner.index--
                    owner.updatePage()
                }
            } else {
                if (owner.index < owner.titles.size - 1) {
                    owner.index++
                    owner.updatePage()
                }
            }
            return true
        }
        return false
    }
}
