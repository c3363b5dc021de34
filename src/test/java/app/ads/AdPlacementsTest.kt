package app.ads

import admodel.ApInterstitialAd
import ads.interstitial.InterstitialManager
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import app.adcallback.AdCallback
import app.admob.AdMobLoader
import app.admob.AppFullScreenCallback
import app.admob.AppOpenManager
import app.ads4.NativeAdLoaderListener
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.home.MainActivity
import com.bridaren.casttotv.presentation.ui.splash.SplashActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.T9_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The ad placements the screens rest on, each ending in its no-ad path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AdPlacementsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Tests write the ad switches here with commit, which finishes the write before the screen
     * reads it.
     */
    private val adPrefs = app.getSharedPreferences("remote_ad_prefs", 0)

    @After
    fun stopApp() {
        stopKoin()
        // These are process-wide objects. Without a reset, a held ad, a recent show time or a
        // cleared flag would leak into the next test.
        InterstitialManager.interstitialAd = null
        InterstitialManager.lastShownTime = 0L
        InterstitialManager.canShowAdFlag.value = true
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks home's mirroring button (through the interstitial gate) and returns the screen it opens. */
    private fun openMirroring(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.btnPhoto).performClick()
        // Navigation and the gate's continuation run on the main looper.
        idle()
        assertEquals(R.id.screenMirroringFragment, host.navController.currentDestination!!.id)
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** A loaded interstitial as the ads SDK hands it over (its own class, with the ad unit in d). */
    private fun loadedInterstitial(unit: String) =
        T9_2::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply { d = unit }

    /**
     * The banner helper logs "loadBannerAd" when it sends a request. That log is the only sign
     * read here.
     */
    private fun bannerRequested() = ShadowLog.getLogsForTag("BannerAdHelper").any { it.msg == "loadBannerAd" }

    @Test
    fun theMirroringBannerCollapsesAfterItsLoadFailsAndIsNotRequestedWithAdsOff() {
        // With ads on, the banner is requested, then hidden once its load fails.
        adPrefs.edit().putBoolean("ad_enable", true).commit()
        val banner = openMirroring(Robolectric.buildActivity(MainActivity::class.java).setup().get())
            .requireView().requireViewById<View>(R.id.frAdsBanner)
        assertTrue(bannerRequested())
        assertEquals(View.GONE, banner.visibility)

        // The log is cleared so the second check sees only requests from the ads-off screen.
        ShadowLog.clear()
        adPrefs.edit().putBoolean("ad_enable", false).commit()
        val offBanner = openMirroring(Robolectric.buildActivity(MainActivity::class.java).setup().get())
            .requireView().requireViewById<View>(R.id.frAdsBanner)
        assertFalse(bannerRequested())
        assertEquals(View.GONE, offBanner.visibility)
    }

    @Test
    fun afterAFailedInterstitialLoadHomeStillOpensTheNextScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This load is expected to fail here, which leaves the interstitial slot null.
        AdManager.getInstance().loadInterstitial(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", NativeAdLoaderListener(activity, 2))
        idle()
        assertNull(InterstitialManager.interstitialAd)
        openMirroring(activity)
        // A failed load must leave the flag true, so later interstitials aren't blocked.
        assertEquals(true, InterstitialManager.canShowAdFlag.value)
    }

    @Test
    fun withinThirtySecondsOfTheLastInterstitialEvenAReadyOneIsSkipped() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var shown = false
        // Setting a full-screen callback on this ad is taken as the sign it was shown.
        InterstitialManager.interstitialAd = ApInterstitialAd().apply {
            loadedAd = object : InterstitialAd() {
                override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
                    shown = true
                }
            }
        }
        // The last show was 29 000 ms ago, inside 30 s, so the ready ad must be skipped.
        InterstitialManager.lastShownTime = System.currentTimeMillis() - 29_000L
        var ran = false
        // The continuation must run even when the ad is skipped, so the next screen still opens.
        InterstitialManager.forceShowInterstitial(activity) { ran = true }
        assertTrue(ran)
        assertFalse(shown)
        assertEquals(true, InterstitialManager.canShowAdFlag.value)
    }

    @Test
    fun theAppOpenAdIsNotShownOnTheSplashButIsOnTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        // Back from the background: the manager now tracks the splash.
        splash.pause().stop().start().resume()
        ShadowLog.clear()
        // onStart is called directly, as when the process returns to the foreground.
        AppOpenManager.getInstance().onStart(ProcessLifecycleOwner.get())
        val splashLogs = ShadowLog.getLogsForTag("AppOpenManager").map { it.msg }
        assertTrue(splashLogs.contains("onResume: activity is disabled"))

        Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLog.clear()
        AppOpenManager.getInstance().onStart(ProcessLifecycleOwner.get())
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").any { it.msg == "onResume: show resume ads :" + MainActivity::class.java.name })
    }

    @Test
    fun aCollapsibleBannerIsRequestedOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var failures = 0
        AdMobLoader.getInstance().loadBannerAd(activity, "unit-banner", "bottom", object : AdCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                failures++
            }
        })
        idle()
        // Exactly one failure shows the collapsible banner is requested once and not retried.
        assertEquals(1, failures)
    }

    @Test
    fun aClickOnTheShownSplashAdIsLoggedWithItsUnit() {
        val loader = AdMobLoader.getInstance()
        // The click log names the unit of the splash ad held by the loader.
        loader.splashAd = loadedInterstitial("unit-splash")
        var clicks = 0
        val callback = AppFullScreenCallback(loader, 2, object : AdCallback() {
            override fun onAdClicked() {
                clicks++
            }
        })
        // The callbacks run in show, click, dismiss order. The click in between must count once.
        callback.onAdShowedFullScreenContent()
        callback.onAdClicked()
        callback.onAdDismissedFullScreenContent()
        assertEquals(1, clicks)
        assertTrue(ShadowLog.getLogsForTag("AzAds").any { it.msg == "ad click unit-splash" })
    }

    @Test
    fun theFirstInterstitialOnAFreshInstallStartsTheDailyCounterWindow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        InterstitialManager.interstitialAd = ApInterstitialAd().apply { loadedAd = loadedInterstitial("unit-inter") }
        InterstitialManager.forceShowInterstitial(activity) {}
        // The first show on a fresh install writes KEY_FIRST_TIME, which starts the daily window.
        assertTrue(app.getSharedPreferences("setting_admod.pref", 0).contains("KEY_FIRST_TIME"))
    }

    @Test
    fun anAppOpenAdPastFourHoursNoLongerBlocksALoadAndAHeldHighFloorAdIsFresh() {
        val manager = AppOpenManager().apply { application = app; adUnitId = "unit-open" }
        val ad = object : AppOpenAd() {
            override fun show(activity: Activity) {}
        }
        manager.appOpenAd = ad
        // Loaded 5 × 3 600 000 ms ago, past four hours, so the held ad no longer blocks and
        // fetchAd starts a load.
        manager.appOpenAdLoadTime = System.currentTimeMillis() - 5 * 3_600_000L
        manager.fetchAd()
        assertTrue(manager.isLoading)

        // The high-floor ad is set directly and must count as available right away.
        manager.highFloorAd = ad
        assertTrue(manager.isHighFloorAdAvailable())
    }
}
