/*
 * Checks the home hub of MainActivity under Robolectric, and stops Koin after each test. Helpers
 * start the activity and idle the main looper, find the current navigation fragment, click a view
 * in it, and press back through the dispatcher. The tests map each home button to its destination
 * and follow the permission chain that a media button starts. They also walk the how-to screen's
 * guide pages and both ways back, and check the exit dialog, the first-run rating dialog and the
 * rating request on back.
 */
package com.bridaren.casttotv.presentation.ui.home

import android.Manifest
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.AcceptFragment
import app.dialogs.OptionsFragment
import app.dialogs.RatingDialogFragment
import caststandin.answerPermissionRequest
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import h3.MediaPermissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.LockScreenSettings

/** J5, J13: the home hub's buttons, the how-to screen, and back to the exit dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The idle after setup runs the work that startup posts to the looper.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Read on every call, because each navigation changes the primary fragment.
     */
    private fun screen(activity: MainActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    private fun click(activity: MainActivity, id: Int) {
        screen(activity).requireView().requireViewById<View>(id).performClick()
        idle()
    }

    /** Each screen opens and runs on the main looper before it is popped. */
    @Test
    fun eachHomeButtonOpensItsScreen() {
        // With the three media permissions granted, the media buttons navigate instead of asking.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        val destinations = mapOf(
            R.id.btnConnectToTheTV to R.id.searchDeviceFragment,
            R.id.btnPhoto to R.id.screenMirroringFragment,
            R.id.btnImage to R.id.photoFragment,
            R.id.btnVideo to R.id.videoFragment,
            R.id.btnAudio to R.id.audioFragment,
            R.id.btnHelp to R.id.howToUseFragment,
            R.id.btnSetting to R.id.settingFragment,
        )
        val activity = start()
        // For each button, the test clicks it, records the destination, and pops back, so the next
        // button is clicked on home again.
        val reached = destinations.keys.associateWith { button ->
            screen(activity).requireView().requireViewById<View>(button).performClick()
            idle()
            host(activity).navController.currentDestination!!.id.also {
                host(activity).navController.popBackStack()
                idle()
            }
        }
        assertEquals(destinations, reached)
        // A fresh activity is used for the mirror button, which only records the RemoteActivity it
        // starts.
        click(start(), R.id.btnMirror)
        assertEquals(RemoteActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    private fun grantMedia() = shadowOf(app).grantPermissions(*MediaPermissions.permissionsApi33)

    private fun current(activity: MainActivity) = host(activity).navController.currentDestination!!.id

    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Answers the permission request that is up, which must ask for [expected]. */
    private fun grantRequest(activity: MainActivity, vararg expected: String) =
        assertEquals(expected.toList(), answerPermissionRequest(activity))

    /** Robolectric's notification service never lets the app use full-screen intents, so the chain stops there. */
    @Test
    fun aMediaButtonAsksForMediaThenNotificationsThenOpensTheFullScreenSetting() {
        val activity = start()
        click(activity, R.id.btnImage)
        // Without media permissions the button stays on home and asks for them.
        assertEquals(R.id.homeFragment, current(activity))
        grantRequest(activity, *MediaPermissions.permissionsApi33)
        grantRequest(activity, Manifest.permission.POST_NOTIFICATIONS)
        // Once both requests are answered, an OptionsFragment is the only one of its kind, and its
        // subtitle starts the settings screen for a result.
        screen(activity).childFragmentManager.fragments.filterIsInstance<OptionsFragment>().single()
            .requireView().requireViewById<View>(R.id.subtitleText).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", settings.action)
        // The setting is opened for this app's own package.
        assertEquals("package:com.bridaren.casttotv", settings.dataString)
    }

    @Test
    fun theHowToShowsTheGuidePagesAndBothBacksReturnHome() {
        val activity = start()
        click(activity, R.id.btnHelp)
        val guide = screen(activity).requireView()
        listOf(R.string.onboarding_title1, R.string.onboarding_title2, R.string.onboarding_title3, R.string.onboarding_title4)
            .forEach { title ->
                val found = ArrayList<View>()
                guide.findViewsWithText(found, app.getString(title), View.FIND_VIEWS_WITH_TEXT)
                // Each of the four guide titles must appear exactly once on the screen.
                assertEquals(1, found.size)
            }
        // The screen's own back button and the system back are each checked to return home.
        guide.requireViewById<View>(R.id.btnBack).performClick()
        idle()
        assertEquals(R.id.homeFragment, current(activity))
        click(activity, R.id.btnHelp)
        back(activity)
        assertEquals(R.id.homeFragment, current(activity))
    }

    @Test
    fun backWithRatingDoneReachesTheExitDialogWhoseYesClosesTheApp() {
        grantMedia()
        // Marking the rating as done makes back lead to the exit dialog rather than a rating
        // request.
        LockScreenSettings().setRated(true)
        val activity = start()
        back(activity)
        screen(activity).childFragmentManager.fragments.filterIsInstance<AcceptFragment>().single()
            .requireView().requireViewById<View>(R.id.titleText).performClick()
        // The dialog's titleText acts as yes and finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFirstRunDialogShowsOnTheFirstHomeStartOnly() {
        grantMedia()
        fun ratingDialogs(activity: MainActivity) = screen(activity).childFragmentManager.fragments.filterIsInstance<RatingDialogFragment>()
        assertEquals(1, ratingDialogs(start()).size)
        // Both starts run in the same test and share stored state, so the second start shows no
        // dialog.
        assertEquals(0, ratingDialogs(start()).size)
    }

    @Test
    fun backBeforeRatingAsksForARating() {
        grantMedia()
        // With this preference off, the rating dialog raised by back is expected to be the only
        // child fragment.
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("connect_dialog_enabled", false).commit()
        val activity = start()
        back(activity)
        assertTrue(screen(activity).childFragmentManager.fragments.single() is RatingDialogFragment)
    }
}
