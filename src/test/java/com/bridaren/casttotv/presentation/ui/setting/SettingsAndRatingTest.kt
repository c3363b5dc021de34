/*
 * Exercises the settings screen reached from home: the language page, share, the policy and terms
 * pages, and the rating dialog. openSettings builds a MainActivity, keeps its controller in a
 * field, clicks home's settings button and returns the SettingFragment. Later steps read sub-pages
 * from the activity's fragmentHost container, and the rating dialog from the settings fragment's
 * child fragments. Each step is followed by idle(), which runs the main looper over 100 ms of
 * virtual time. Results are checked through LockScreenSettings, the activity's configuration,
 * started intents, toasts, and log lines tagged PlayCore. Koin is stopped after each test so the
 * next test's application can start it again.
 */
package com.bridaren.casttotv.presentation.ui.setting

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.RatingDialogFragment
import app.ui.language.LanguageAdapter
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.home.HomeFragment
import com.bridaren.casttotv.presentation.ui.home.MainActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import util.LockScreenSettings
import java.time.Duration

/** J18, J19: the settings reached from home's button, their pages, and the rating dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SettingsAndRatingTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * idleFor runs both queued work and anything posted with a delay of up to 100 ms, which idle()
     * alone would not.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Set by openSettings, so each test must call openSettings before reading controller.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Starts the main screen and opens the settings with home's button. */
    private fun openSettings(): SettingFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.btnSetting).performClick()
        idle()
        return host.childFragmentManager.primaryNavigationFragment as SettingFragment
    }

    @Test
    fun doneSavesTheChosenLanguageAndTheMainScreenComesBackInIt() {
        openSettings().requireView().requireViewById<View>(R.id.tapLanguage).performClick()
        idle()
        // The language page is not a nav destination; it is added to the activity's fragmentHost
        // container.
        val page = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentHost) as LanguageSettingFragment
        val list = page.binding.rcvLanguage
        // English starts out selected. Position 2 in the list is then tapped, and the asserts
        // below expect it to be French.
        assertEquals("en", (list.adapter as LanguageAdapter).getSelectedItem()!!.code)
        list.findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<View>(R.id.click_area).performClick()
        page.binding.btnDone.performClick()
        idle()
        assertEquals("fr", LockScreenSettings().language)
        // Checks both the stored choice and the locale the activity's resources now use, so saving
        // alone would not pass.
        assertEquals("fr", controller.get().resources.configuration.locales[0].language)
    }

    @Test
    fun shareSendsTheAppsStoreLink() {
        openSettings().requireView().requireViewById<View>(R.id.tapShareApp).performClick()
        // The started activity is a chooser, and the SEND intent sits inside it under
        // EXTRA_INTENT.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.bridaren.casttotv", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun privacyOpensThePolicyPageWhoseBackReturnsToTheSettings() {
        val settings = openSettings()
        val manager = controller.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network internet capability; without it, the policy page stays closed,
        // as the terms test shows.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        settings.requireView().requireViewById<View>(R.id.tapPolicy).performClick()
        idle()
        val page = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentHost) as LinkFragment
        assertEquals(app.getString(R.string.privacy_policy), page.binding.txtTitle.text.toString())
        page.binding.tapBack.performClick()
        idle()
        // The back tap removes the policy page from fragmentHost and leaves the settings resumed.
        // A system back after that returns to home.
        assertEquals(null, controller.get().supportFragmentManager.findFragmentById(R.id.fragmentHost))
        assertTrue(settings.isResumed)
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment is HomeFragment)
    }

    @Test
    fun offlineTheTermsStayClosedAndAToastSaysSo() {
        // No capability is set here, so the screen treats the device as offline.
        openSettings().requireView().requireViewById<View>(R.id.tapTermsUses).performClick()
        idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentById(R.id.fragmentHost))
        assertEquals(app.getString(R.string.msg_error_connect_to_the_internet), ShadowToast.getTextOfLatestToast())
    }

    /** Opens the rating dialog from the settings, taps the given star (none for 0) and Rate. */
    private fun rate(stars: Int): RatingDialogFragment {
        val settings = openSettings()
        settings.requireView().requireViewById<View>(R.id.btnRateApp).performClick()
        idle()
        // The rating dialog is expected to be the settings fragment's only child fragment;
        // single() fails otherwise.
        val dialog = settings.childFragmentManager.fragments.single() as RatingDialogFragment
        // Star n is child n − 1 of the rating bar, so 5 taps child 4; 0 taps nothing and sends
        // Rate with no rating.
        if (stars > 0) dialog.binding.ratingBar.getChildAt(stars - 1).performClick()
        dialog.binding.tvRate.performClick()
        idle()
        return dialog
    }

    /** Play's review library is asked for the flow; with no Play Store here it ends at once. */
    @Test
    fun fiveStarsStartsPlaysReviewFlowAndMarksTheAppRated() {
        val dialog = rate(5)
        // The review library logs its requestInAppReview call under the PlayCore tag, which proves
        // the flow was asked for.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg })
        assertTrue(LockScreenSettings().isRated())
        assertFalse(dialog.isAdded)
        // A second openSettings builds a new activity, whose settings hide the rate button now
        // that the app is marked rated.
        assertEquals(View.GONE, openSettings().binding.btnRateApp.visibility)
    }

    @Test
    fun threeStarsThanksWithTheLowRatingToastAndMarksTheAppRated() {
        assertFalse(rate(3).isAdded)
        assertEquals(app.getString(R.string.rating_low_message), ShadowToast.getTextOfLatestToast())
        assertTrue(LockScreenSettings().isRated())
        // Three stars must not reach the review library, so no PlayCore line is logged.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").isEmpty())
    }

    @Test
    fun zeroStarsOnlyAsksForAStar() {
        // With no star chosen, the dialog stays added, shows the empty-rating toast, and leaves
        // the app unrated.
        assertTrue(rate(0).isAdded)
        assertEquals(app.getString(R.string.rating_empty_message), ShadowToast.getTextOfLatestToast())
        assertFalse(LockScreenSettings().isRated())
    }
}
