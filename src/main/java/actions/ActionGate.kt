package actions

import android.app.Activity
import androidx.lifecycle.MutableLiveData

/**
 * Gate that the home screen's navigations pass through: the ad step before a screen opens. No
 * full-screen ad is ever ready here, so the action runs at once; state is what the home screen
 * observes after its first-run dialog.
 */
object ActionGate {
    val state = MutableLiveData<Boolean>()

    fun runAction(activity: Activity, action: () -> Any?) {
        action.invoke()
    }
}
