package app.gesture

/**
 * A view owner that counts taps: DispatchTouchListener (kind other than 0) hands it each finger
 * lift; a tap within 300 ms of the last one finds doubleTap still true.
 */
interface TapTracker {
    /**
     * Time of the previous finger lift in milliseconds, compared against the 300 ms window.
     */
    var lastTapTime: Long

    var doubleTap: Boolean

    fun handleTap()
}
