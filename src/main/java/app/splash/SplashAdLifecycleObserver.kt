package app.splash

import androidx.appcompat.app.AppCompatActivity
import app.ads3.AdLifecycleController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import splashmodel.SplashCompleted
import splashmodel.SplashLoading
import splashmodel.SplashState

/**
 * The splash screen's native-ad step. [loadAd] asks [controller] for the ad; [showAd] ends the step,
 * which [uiState] reports as SplashCompleted. No ad ever arrives, so [adLoaded] stays false.
 */
class SplashAdLifecycleObserver(val activity: AppCompatActivity, val controller: AdLifecycleController) {
    /**
     * Starts as SplashLoading; only showAd moves it on, so the splash waits for that call.
     */
    val uiState = MutableStateFlow<SplashState>(SplashLoading)
    var loadJob: Job? = null
    var resumed = false
    var adLoaded = false
    var timeoutElapsed = false

    fun loadAd() {
        controller.setupAdViews()
    }

    fun showAd() {
        // Setting the same completed object again emits nothing new.
        uiState.value = SplashCompleted.INSTANCE
    }
}
