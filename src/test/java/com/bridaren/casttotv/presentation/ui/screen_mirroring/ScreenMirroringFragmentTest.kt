/*
 * Drives the screen-mirroring screen inside a real MainActivity under Robolectric and checks what
 * its Start and how-to actions lead to. Each test first reaches the screen through home's button
 * with openMirroring. Network tests call giveNetwork before clickStart, because the screen reads
 * the network from the activity's ConnectivityManager when Start is confirmed. After each click,
 * the main looper is idled so navigation, dialogs and started intents are settled before the
 * asserts. The result is checked through ShadowApplication's record of started activities and
 * ShadowToast's latest toast, or, for the how-to, through the title of each page reached by
 * synthetic swipes.
 */
package com.bridaren.casttotv.presentation.ui.screen_mirroring

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** J12: home's mirroring button opens ScreenMirroringFragment; Start opens the system cast settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ScreenMirroringFragmentTest {
    /**
     * Robolectric's application for this test; it holds the record of started activities and
     * resolves the expected strings.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() {
        // MyApplication starts Koin, and Koin refuses a second start in the same process, so each
        // test must stop it for the next test's application.
        stopKoin()
    }

    /** Starts MainActivity, clicks home's mirroring button and returns the screen it opens. */
    private fun openMirroring(): Fragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Home is the nav host's primary fragment, and the button it holds is btnPhoto, which this
        // test expects to lead to the mirroring screen.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.btnPhoto).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Fails here, not in a later step, if the click led anywhere but the mirroring screen.
        assertEquals(R.id.screenMirroringFragment, host.navController.currentDestination!!.id)
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The activity's own ConnectivityManager is the one the screen asks. */
    private fun giveNetwork(screen: Fragment) {
        val manager = screen.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Marks the active network as having internet, which is the condition the Start path
        // checks. The no-network test skips this call.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun clickStart(screen: Fragment) {
        // Start goes through a dialog: primaryText opens it, and its tvStart confirms. Each click
        // is followed by an idle so the dialog exists before it is looked up.
        screen.requireView().requireViewById<View>(R.id.primaryText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tvStart).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startWithANetworkOpensTheCastSettings() {
        val screen = openMirroring()
        giveNetwork(screen)
        // Registers an activity with an intent filter for the cast settings action, so that intent
        // resolves on this otherwise empty package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.android.settings", "CastSettings"))
        shadowOf(app.packageManager).addIntentFilterForActivity(
            ComponentName("com.android.settings", "CastSettings"), IntentFilter("android.settings.CAST_SETTINGS")
        )
        clickStart(screen)
        // Only the action is compared; the activity that was registered is only there for
        // resolution.
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun withNoActivityForAnySettingsTheToastSaysTheDeviceIsNotSupported() {
        val screen = openMirroring()
        giveNetwork(screen)
        // With checkActivities on, Robolectric throws ActivityNotFoundException for any intent no
        // registered activity answers. That drives the screen into its unsupported-device branch.
        shadowOf(app).checkActivities(true)
        clickStart(screen)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.device_not_supported), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withNoNetworkStartOpensNothingAndSaysNothing() {
        // No giveNetwork call here: no capability is set, so the screen must neither start an
        // activity nor show a toast.
        clickStart(openMirroring())
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theHowToSwipesThroughItsFourPages() {
        openMirroring().requireView().requireViewById<View>(R.id.secondaryText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val title = dialog.requireViewById<TextView>(R.id.tvTitle)
        val pages = mutableListOf(title.text.toString())
        // Four leftward swipes from page 1 should give 2, 3, 4 and then 4 again, because the last
        // page does not wrap. One rightward swipe then goes back to 3, which makes six titles in
        // all.
        repeat(4) {
            // The swipe is sent to the title's parent, the page view, so the pager receives the
            // gesture.
            swipe(title.parent as View, -300f)
            pages += title.text.toString()
        }
        swipe(title.parent as View, 300f)
        pages += title.text.toString()
        assertEquals(
            listOf(
                R.string.onboarding_title1, R.string.onboarding_title2, R.string.onboarding_title3,
                R.string.onboarding_title4, R.string.onboarding_title4, R.string.onboarding_title3
            ).map { app.getString(it) },
            pages
        )
    }

    /** A quick horizontal fling of dx pixels across the view. */
    private fun swipe(view: View, dx: Float) {
        val start = SystemClock.uptimeMillis()
        val x = 400f
        // Down at x 400, move halfway and up at 400 + dx, 10 ms apart. With dx −300 the finger
        // ends at 100, a 300 px fling in 20 ms, which is fast enough to count as a page turn.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 300f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, x + dx / 2, 300f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP, x + dx, 300f, 0))
    }
}
