package remote

import com.bridaren.casttotv.presentation.ui.remote.ControllerNormalFragment

/**
 * Sends the queued pointer move once the network check succeeds.
 */
class SendMouseAction(
    private val fragment: ControllerNormalFragment,
    private val x: Float,
    private val y: Float,
    private val time: Long
) : () -> Unit {
    override fun invoke() {
        fragment.sendMouseControl(x, y, time)
    }
}
