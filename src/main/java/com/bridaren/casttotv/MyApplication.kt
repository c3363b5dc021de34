/*
 * Sets up the app's process-wide services once at launch. onCreate first calls initApp, which
 * builds the Hilt component a single time. initApp then runs initAppState, which performs the base
 * onCreate and restores the install time and the saved revenue total from the "az_ad_pref"
 * preferences. Next it starts Koin, the SDK initializer and the three preference stores, builds
 * the ad config and hands it to the AdManager singleton. Adjust, the app-events flush receiver and
 * the resume-ad exclusions all read from that manager, so the config must be set on it before they
 * run.
 */
package com.bridaren.casttotv

import adconfig.AzAdConfig
import admob.AdLoadManager
import admob.AppEventsFlushCallback
import app.admob.AppOpenManager
import ads.ActivityLifecycleTracker
import app.ads.AdManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex
import callbacks.TrackingCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.bridaren.casttotv.presentation.ui.lockscreen.NotifyLockScreenActivity
import com.bridaren.casttotv.presentation.ui.splash.SplashActivity
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import app.config.RemoteConfigManager
import core.CoreInitializer
import di.AppScope
import helpers.TrackingHelper
import dagger.hilt.internal.GeneratedComponentManager
import listeners.EventTrackingSucceededListener
import app.ui.callback.DispatchingCallback
import org.koin.core.context.startKoin
import sdk.SdkInitializer
import suppliers.AppComponentSupplier
import tracking.EventTrackingFailedListener
import util.AdsState

class MyApplication : Application(), GeneratedComponentManager<Any> {

    /**
     * generatedComponent() below delegates to this manager, so every caller gets the component
     * that this manager holds.
     */
    private val componentManager = ApplicationComponentManager(AppComponentSupplier(this, 5))

    override fun generatedComponent(): Any =
        componentManager.generatedComponent()
    /**
     * Guards initApp so the component lookup runs only on the first call; nothing resets it.
     */
    private var started = false

    /**
     * Set in initAppState, then replaced in onCreate; the check before it is handed to AdManager
     * throws if it is still null.
     */
    var adConfig: AzAdConfig? = null
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so classes in secondary dex files can load once startup
        // code needs them.
        MultiDex.install(this)
    }

    /**
     * Khởi tạo các thành phần chính của ứng dụng
     */
    private fun initApp() {
        if (!started) {
            // Chỉ inject một lần
            started = true
            // The result is discarded; the cast forces the component to be built and throws
            // ClassCastException if it does not implement AppScope.
            generatedComponent() as AppScope
        }
        // Runs on every initApp call, outside the started guard.
        initAppState()
    }

    /**
     * Khởi tạo các trạng thái liên quan đến quảng cáo
     */
    private fun initAppState() {
        // The base Application.onCreate runs only through this call, since the overriding onCreate
        // below never calls super itself.
        super.onCreate()
        ArrayList<String>()
        adConfig = AzAdConfig(this)

        val prefs = getSharedPreferences("az_ad_pref", Context.MODE_PRIVATE)
        // A missing key reads as 0L, so the time is stored only on first launch and later launches
        // keep it.
        if (prefs.getLong("KEY_INSTALL_TIME", 0L) == 0L) {
            prefs.edit { putLong("KEY_INSTALL_TIME", System.currentTimeMillis()) }
        }
        FirebaseAnalytics.getInstance(this)
        // Loads the saved revenue total into the shared AdsState, or 0f if none was ever saved.
        AdsState.currentTotalRevenue001Ad =
            getSharedPreferences("az_ad_pref", Context.MODE_PRIVATE).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0f)
    }

    companion object {
        // Trạng thái hiện tại của ứng dụng
        @JvmField
        var appState = 1
    }

    override fun onCreate() {

        initApp()
        CoreInitializer.init(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Reset to 1 on every process start.
        appState = 1

        // Khởi tạo Koin
        startKoin {
            // Passes the KoinApplication receiver to the callback, which configures it.
            DispatchingCallback(this@MyApplication, 12).invoke(this)
        }


        // Khởi tạo cấu hình
        SdkInitializer.init(this)
        for (store in listOf(
            RemoteConfigManager.appPrefs.create(),
            RemoteConfigManager.adPrefs.create(),
            RemoteConfigManager.remotePrefs.create()
        )) {
            // Every preference store gets the application only after SdkInitializer.init has run.
            store.application = this
        }

        // Khởi tạo cấu hình quảng cáo
        adConfig = AzAdConfig(this).apply {
            // Decides the Adjust environment below: false gives "production", true gives
            // "sandbox".
            isVariantDev = false
            adUnit = TrackingHelper()
            splashAd = TrackingCallback(9)
            listDeviceTest = listOf("C01E9C6F78D783B443CEA36BFBCBB212")
        }
        val adManager = AdManager.getInstance()
        // Fails startup with RuntimeException if no config exists, rather than leaving AdManager
        // without one.
        val config = adConfig ?: throw RuntimeException("cant not set AzAdConfig null")
        adManager.application = this
        adManager.adConfig = config
        val variantDev = config.isVariantDev
        // Copied into AdsState so other code can read the variant without going through AdManager.
        AdsState.variantDev = variantDev
        Log.i("AzAds", "Config variant dev: " + AdsState.variantDev)
        Log.i("AzAds", "init adjust")

        // Môi trường Adjust phụ thuộc vào cấu hình dev
        val environment = if (variantDev) "sandbox" else "production"
        Log.i("Application", "setupAdjust: " + environment)
        // The context comes from adManager.adConfig, so the assignments above must run before this
        // line.
        val adjustConfig = AdjustConfig(adManager.adConfig.application, "YOUR_ADJUST_APP_TOKEN", environment)
        adjustConfig.setLogLevel(LogLevel.VERBOSE)
        adjustConfig.setOnAttributionChangedListener(TrackingCallback(2))
        adjustConfig.setOnEventTrackingSucceededListener(EventTrackingSucceededListener(adManager, 3))
        adjustConfig.setOnEventTrackingFailedListener(EventTrackingFailedListener())
        adjustConfig.setOnSessionTrackingSucceededListener(TrackingHelper())
        adjustConfig.setOnSessionTrackingFailedListener(TrackingCallback(3))
        adjustConfig.enableSendingInBackground()
        adjustConfig.setFbAppId("")
        Adjust.initSdk(adjustConfig)
        adManager.adConfig.application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        val logBuilder = adManager.logBuilder
        // isValid chooses which string resource opens the log entry; both branches end with a
        // blank line, then the token and environment lines follow.
        if (adjustConfig.isValid) {
            logBuilder.append(adjustConfig.context.getString(R.string.adjust_config_valid))
            logBuilder.append("\n\n")
        } else {
            logBuilder.append(adjustConfig.context.getString(R.string.adjust_config_invalid))
            logBuilder.append("\n\n")
        }
        logBuilder.append(adjustConfig.context.getString(R.string.adjust_app_token_label)).append("YOUR_ADJUST_APP_TOKEN").append("\n\n")
            .append(adjustConfig.context.getString(R.string.adjust_environment_label)).append(environment).append("\n\n")

        // Khởi tạo Facebook và lắng nghe sự kiện flush
        com.facebook.o_2.k(this)
        // The callback is put on the receiver, and the receiver is stored on adManager before
        // registration, so the registered instance stays reachable through the manager.
        val flushCallback = AppEventsFlushCallback(adManager, 3, this)
        val receiver = com.facebook.internal.d_2(2)
        adManager.fbReceiver = receiver
        receiver.b = flushCallback
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(adManager.fbReceiver, IntentFilter("com.facebook.sdk.APP_EVENTS_FLUSHED"))

        // Không hiện quảng cáo khi quay lại các màn hình này
        val appOpenManager = AppOpenManager.getInstance()
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + SplashActivity::class.java.name)
        appOpenManager.disabledActivities.add(SplashActivity::class.java)
        val lockScreenAppOpenManager = AppOpenManager.getInstance()
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + NotifyLockScreenActivity::class.java.name)
        lockScreenAppOpenManager.disabledActivities.add(NotifyLockScreenActivity::class.java)
        // Set last, after the config, Adjust and the receiver are all in place.
        AdLoadManager.getInstance().initialized = true
    }
}
