package com.bridaren.casttotv.presentation.ui.splash

import app.admob.AppOpenManager
import app.admob.init
import admob.ConsentHelper
import app.admob.ConsentManager
import app.ads3.AdDisplayer
import app.ads3.AdPlacement
import ads.AdsManager
import analytics.FirebaseLogger
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.bridaren.casttotv.model.LanguageScreenType
import com.bridaren.casttotv.presentation.ui.home.MainActivity
import com.bridaren.casttotv.presentation.ui.language.Language1Activity
import app.config.RemoteConfigManager
import app.config.AdPlacementI001.INSTANCE as SplashAdsKey
import data.LanguageData
import app.binding.ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import splash.SplashLazyValue
import splashads.SplashAdsHelper
import state.AdState
import util.NetworkUtils

class SplashActivity : BaseActivity<ViewBinding>() {

    private var navigated = false

    // Cleared when ads may not be requested for this user
    private var adsAllowed = true

    private val splashLazyFlow by lazy {
        SplashAdsHelper(this)
    }

    /** The native NATIVE_SPLASH ad's controller and the splash step observing it (splash.SplashLazyValue 0 and 1). */
    val adConfigLazy = lazy { SplashLazyValue(this, 0).invoke() }
    val adObserverLazy = lazy { SplashLazyValue(this, 1).invoke() }

    fun requireBinding(): ViewBinding = binding

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

    override fun setupViews() {
        lifecycleScope.launch {
            initAdsNetwork()
            loadSplashFlow()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // The launch count goes up once on each creation of this activity, including when it is
        // recreated.
        settings.launchCount += 1;
        FirebaseLogger.logEvent("launch_splash");
        if (settings.isFirstOpen()) {
            FirebaseLogger.logEvent("ufo_splash");
        }
    }

    private suspend fun loadSplashFlow() {

        // Reset the ad load timer
        System.currentTimeMillis()
        AdState.lastLoadTime = 0L


        if (RemoteConfigManager.getConfig().isAppOpenEnabled() && adsAllowed) {
            AppOpenManager.getInstance().init(application, "ca-app-pub-0000000000000000/0000000000")
        }

        // The flag is cleared first so a skip recorded on an earlier launch does not carry over.
        AdState.adsSkipped.value = false

        if (RemoteConfigManager.getConfig().isEnabled(SplashAdsKey) && NetworkUtils.isNetworkConnected(this) && adsAllowed) {
            splashLazyFlow.loadAds()
            // Both language ad placements are preloaded only when the user will be routed to the
            // language screens next.
            if (!settings.isLanguageSelected()) {
                AdDisplayer.showAd(this@SplashActivity, AdPlacement.LANGUAGE_1, isForPreload = true)
                AdDisplayer.showAd(this@SplashActivity, AdPlacement.LANGUAGE_2, isForPreload = true)
            }
        } else {
            AdState.adsSkipped.value = true
            // Ads are skipped here because remote config disables splash ads, there is no network,
            // or consent was refused (then the next screen is already open). The fixed three-second
            // wait keeps the splash visible before moving on.
            delay(3000)
            navigateNext()
        }
    }

    private suspend fun initAdsNetwork() {
        val agreementResult = ConsentManager(this)
        agreementResult.requestConsentInfo("")
        val hasAgreement = ConsentHelper.canRequestAds(agreementResult.consentInformation)
        AdsManager.getInstance().initAdsNetwork()
        // Both the app-open init and the splash ad request check this flag, so it has to be set
        // before loadSplashFlow runs. initView calls the two steps in that order.
        adsAllowed = hasAgreement
        // Refused consent only turns ads off: the next screen opens at once (navigateNext also
        // finishes the splash), as finishing alone would cancel this scope before it opens.
        if (!hasAgreement) {
            navigateNext()
        }
    }

    fun navigateNext() {
        // Guards against starting the next screen twice, since more than one path can reach this
        // method.
        if (navigated) return
        navigated = true
        if (settings.isLanguageSelected()) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            // Clears any earlier highlight and selection so the language screen always opens with
            // nothing picked.
            LanguageData.languages.forEach {
                it.highlighted = false
                it.selected = false
            }
            val screenType = LanguageScreenType.Lfo.Lfo1
            startActivity(Intent(this, Language1Activity::class.java).putExtra("ARG_SCREEN_TYPE", screenType))
        }
        finish()
    }

    companion object {
        /** The startup tasks (consent, ads init, splash ads or the 3 s wait) as splash.SplashLaunchCoroutine runs them. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runStartupTasks(activity: SplashActivity, continuation: Continuation<*>): Any? =
            suspend {
                activity.initAdsNetwork()
                activity.loadSplashFlow()
            }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
