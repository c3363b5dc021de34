package actions

import ads.interstitial.InterstitialManager
import android.app.Activity
import androidx.lifecycle.MutableLiveData

/**
 * Gate that the home screen's navigations pass through: the interstitial step before a screen
 * opens (InterstitialManager's 30 s spacing). No interstitial ever loads here, so the action runs
 * at once; state is what the home screen observes after its first-run dialog.
 */
object ActionGate {
    /**
     * Starts with no value, so observers get nothing until a value is set or posted.
     */
    val state = MutableLiveData<Boolean>()

    fun runAction(activity: Activity, action: () -> Any?) {
        // The action runs from the interstitial manager's callback, not directly; its return value
        // is dropped.
        InterstitialManager.forceShowInterstitial(activity) { action.invoke() }
    }
}
