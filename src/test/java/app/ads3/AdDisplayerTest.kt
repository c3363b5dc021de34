/*
 * Checks that ad placements are switched by flags in the "remote_ad_prefs" SharedPreferences, and
 * that showAd fills and then empties PreloadCache for a placement. Each test writes its flags with
 * commit() so they are stored before AdDisplayer or AdPlacement.enabled() reads them. Results are
 * read through PreloadCache, keyed by the placement's layoutId and adUnitIds. The main looper is
 * idled so the request can finish, and here it finishes with no ad.
 */
package app.ads3

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.ApNativeAd
import app.config.RemoteConfigManager
import app.dorvavex.PreloadCache
import com.bridaren.casttotv.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AdDisplayerTest {
    /** MyApplication starts Koin once per process; each test's application starts it again. */
    @After
    fun stopApp() = stopKoin()

    /**
     * Gives the test application to RemoteConfigManager's config before anything reads it. Field
     * initializers run in order, so this runs before adPrefs and every test body.
     */
    private val app = (RuntimeEnvironment.getApplication() as MyApplication).also {
        RemoteConfigManager.getConfig().application = it
    }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val adPrefs = app.getSharedPreferences("remote_ad_prefs", 0)

    private fun hasAds(placement: AdPlacement) =
        PreloadCache.getInstance().hasAds(placement.layoutId, placement.adUnitIds)

    @Test
    fun enabledPlacementRequestsAndEndsEmptyWhenNoAdLoads() {
        // Both the global ad_enable switch and the placement's own key N007 are on, so the
        // onboarding placement sends a request.
        adPrefs.edit().putBoolean("ad_enable", true).putBoolean("N007", true).commit()

        AdDisplayer.showAd(activity, AdPlacement.ONBOARDING)
        // hasAds is already true when showAd returns, before any main-looper work has run.
        assertTrue(hasAds(AdPlacement.ONBOARDING))
        // Running the queued main-thread work lets the load end. With no ad delivered, the entry
        // is dropped and getAds returns an empty list.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(hasAds(AdPlacement.ONBOARDING))
        assertEquals(
            emptyList<ApNativeAd>(),
            PreloadCache.getInstance().getAds(AdPlacement.ONBOARDING.layoutId, AdPlacement.ONBOARDING.adUnitIds),
        )
    }

    @Test
    fun adEnableOffRequestsNothing() {
        adPrefs.edit().putBoolean("ad_enable", false).putBoolean("N007", true).commit()

        // Even a preload request adds nothing when ad_enable is false, although N007 is true.
        AdDisplayer.showAd(activity, AdPlacement.ONBOARDING, isForPreload = true)

        assertFalse(AdPlacement.ONBOARDING.enabled())
        assertFalse(hasAds(AdPlacement.ONBOARDING))
    }

    @Test
    fun homeSlotNeedsItsSlotItsGroupAndAdEnable() {
        // Slot JSON shared by all three steps, with slot 1 enabled and slot 2 disabled. Between
        // steps only the group's own enable and ad_enable change.
        val slots = """"native_home_all_1":{"enable":true,"layout":"a"},"native_home_all_2":{"enable":false,"layout":"b"},""" +
            """"native_remote_tv":{"enable":true,"layout":"c"},"list_ads":[]"""
        adPrefs.edit().putBoolean("ad_enable", true).putString("N015", """{"enable":true,$slots}""").commit()
        assertTrue(AdPlacement.NATIVE_HOME_ALL_1.enabled())
        assertFalse(AdPlacement.NATIVE_HOME_ALL_2.enabled())

        // With the group switch off, slot 1 is off although its own enable is still true.
        adPrefs.edit().putString("N015", """{"enable":false,$slots}""").commit()
        assertFalse(AdPlacement.NATIVE_HOME_ALL_1.enabled())

        // Group and slot are on but ad_enable is off, and slot 1 is still off, so all three must
        // hold.
        adPrefs.edit().putString("N015", """{"enable":true,$slots}""").putBoolean("ad_enable", false).commit()
        assertFalse(AdPlacement.NATIVE_HOME_ALL_1.enabled())
    }
}
