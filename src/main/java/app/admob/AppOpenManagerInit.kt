package app.admob

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Starts app-open ads for the application: the ad unit to load, the activity callbacks that track
 * the current activity, and the process lifecycle whose onStart shows an ad on return. No ad is
 * loaded here.
 */
fun AppOpenManager.init(application: Application, adUnitId: String) {
    // Set first, so the flag already reads true when any callback registered below runs.
    initialized = true
    this.application = application
    application.registerActivityLifecycleCallbacks(this)
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    this.adUnitId = adUnitId
}
