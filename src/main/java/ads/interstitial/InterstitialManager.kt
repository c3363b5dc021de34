/*
 * Decides whether a preloaded interstitial may be shown and either shows it behind a
 * non-cancelable dialog or runs the caller's continuation at once. forceShowInterstitial checks
 * three things: a 30-second gap since lastShownTime, canShowAdFlag, and a loaded ad. On the
 * showing path it clears canShowAdFlag and wraps the continuation in listener objects that each
 * exit hands control to. Shared preferences hold a window start, which the daily reset below
 * rewrites, and per-ad-unit counters. The show itself is posted to run 800 ms later, and only
 * while the process lifecycle is at least RESUMED.
 */
package ads.interstitial

import app.admob.AdMobLoader
import app.admob.SplashFullScreenCallback
import app.admob.SwitchRunnable
import app.ads.MultiStepAdListener
import app.ads.AdManager
import admodel.ApInterstitialAd
import app.ads4.NativeAdLoaderListener
import dialogs.UpdateInstallStateHolder

import android.content.Context
import android.os.Handler
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle

import adcore.AdsEnvironment

import com.google.android.gms.internal.ads.T9_2

object InterstitialManager {
    @JvmField
    var lastShownTime: Long = 0L
    /**
     * Compared against the current clock with a 30000 ms gap; this object only reads it, so a
     * value of 0 lets the first call through.
     */
    @JvmField
    var interstitialAd: ApInterstitialAd? = null
    @JvmField
    var isShowingAd: Boolean = false
    @JvmField
    val adShowingFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val canShowAdFlag: MutableLiveData<Boolean> = MutableLiveData(true)

    init {
        System.currentTimeMillis()
    }

    @JvmStatic
    fun forceShowInterstitial(context: Context, onNextAction: () -> Unit) {
        AdsEnvironment.getInstance()
        var shouldShow = false
        // Example: if lastShownTime was 20 s ago, 20000 < 30000, so shouldShow stays false and the
        // else branch at the end runs.
        if (System.currentTimeMillis() - lastShownTime >= 30000L) {
            val mayShow = canShowAdFlag.value ?: true
            if (mayShow && interstitialAd?.loadedAd != null) {
                shouldShow = true
            }
        }
        if (shouldShow) {
            // While this is false, a later call fails the gate, runs its continuation directly and
            // resets the flag to true.
            canShowAdFlag.value = false
            val manager = AdManager.getInstance()
            val ad = interstitialAd
            val listener = NativeAdLoaderListener(onNextAction, 3)
            // The stored time defaults to 0, so with no record the difference equals the full
            // current epoch time.
            val sinceLastImpression = System.currentTimeMillis() - context.getSharedPreferences(
                "az_ad_pref",
                0
            ).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0L)
            AdManager.getInstance().adConfig
            // The threshold is zero, so this branch runs only when the stored impression time is
            // later than the current clock.
            if (sinceLastImpression < 0 * 1000L) {
                Log.i("AzAds", "forceShowInterstitial: ignore by interval impression interstitial time")
                listener.onNextAction()
            } else if (ad == null || ad.loadedAd == null) {
                Log.e("AzAds", "forceShowInterstitial: ApInterstitialAd is not ready")
                listener.onNextAction()
            } else {
                manager.adConfig
                val state = Lifecycle.State.RESUMED
                // This chains the listener, so the continuation runs only after the full-screen
                // flow that receives this callback finishes.
                val callback = MultiStepAdListener(listener, context, ad, 0)
                val loader = AdMobLoader.getInstance()
                val loadedAd = ad.loadedAd
                loader.retryCount = 3
                // Unset on a fresh install, so the first show stores the daily window's start.
                if (context.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", true)) {
                    context.getSharedPreferences("setting_admod.pref", 0).edit().putLong(
                        "KEY_FIRST_TIME",
                        System.currentTimeMillis()
                    ).apply()
                    context.getSharedPreferences("setting.pref", 0).edit().putBoolean(
                        "IS_FIRST_OPEN",
                        false
                    ).apply()
                } else {
                    // Defaulting to the current time makes the difference 0 when the key is
                    // missing, so no reset happens.
                    val windowStart = context.getSharedPreferences("setting_admod.pref", 0).getLong(
                        "KEY_FIRST_TIME",
                        System.currentTimeMillis()
                    )
                    // Reset the stored per-ad-unit counters once a day
                    if (System.currentTimeMillis() - windowStart >= 86400000L) {
                        // Clearing removes KEY_FIRST_TIME too, which is why it is written again at
                        // once. Example: a window that started 25 h ago gives 90000000 ≥ 86400000,
                        // so the reset runs.
                        context.getSharedPreferences("setting_admod.pref", 0).edit().clear().apply()
                        context.getSharedPreferences("setting_admod.pref", 0).edit().putLong(
                            "KEY_FIRST_TIME",
                            System.currentTimeMillis()
                        ).apply()
                    }
                }
                AdsEnvironment.getInstance()
                if (loadedAd == null) {
                    callback.onNextAction()
                } else {
                    // The callback is installed before any show, so dismissal events go through
                    // the callback chain.
                    loadedAd.setFullScreenContentCallback(
                        SplashFullScreenCallback(
                            loader,
                            callback,
                            context,
                            loadedAd
                        )
                    )
                    // A loaded ad of any other type throws ClassCastException here, before the
                    // counter lookup.
                    loadedAd as T9_2
                    // Ad units that reached 100 in the stored counter are skipped
                    if (context.getSharedPreferences(
                            "setting_admod.pref",
                            0
                        ).getInt(loadedAd.d, 0) >= 100
                    ) {
                        callback.onNextAction()
                    } else {
                        // retryCount was set to 3 above, so this makes it 4, which meets the
                        // threshold of 3.
                        loader.retryCount++
                        if (loader.retryCount >= 3) {
                            // Below RESUMED, no dialog or runnable is posted, and only retryCount
                            // is reset.
                            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(state)) {
                                try {
                                    // Dismissing the old dialog first keeps a single splash dialog
                                    // attached.
                                    val dialog = loader.splashDialog
                                    if (dialog != null && dialog.isShowing) {
                                        try {
                                            loader.splashDialog?.dismiss()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                    loader.splashDialog = UpdateInstallStateHolder(context, 0, 0.toByte())
                                    loader.splashDialog?.setCancelable(false)
                                    // If show throws, the continuation runs and the method
                                    // returns, skipping the delayed post and the counter reset.
                                    try {
                                        loader.splashDialog?.show()
                                    } catch (_: Exception) {
                                        callback.onNextAction()
                                        return
                                    }
                                } catch (e: Exception) {
                                    loader.splashDialog = null
                                    e.printStackTrace()
                                }
                                // The no-argument Handler binds to the calling thread's Looper, so
                                // this method must run on a thread that has one.
                                Handler().postDelayed(
                                    SwitchRunnable(loader, context, callback, loadedAd, 0),
                                    800L
                                )
                            }
                            loader.retryCount = 0
                        } else {
                            val dialog = loader.splashDialog
                            if (dialog != null) {
                                try {
                                    dialog.dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            callback.onNextAction()
                        }
                    }
                }
            }
        } else {
            // Here the raw lambda runs without the listener wrappers, and the flag is restored for
            // the next call.
            canShowAdFlag.value = true
            onNextAction.invoke()
        }
    }
}
