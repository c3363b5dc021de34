/*
 * Drives the app's update check through Play Core's fake manager and asserts four things: what the
 * callback gets, which flow the fake shows, the per-version offer counter kept in Prefs, and the
 * analytics events. setUp clears the static update holders and points Prefs at its own file, so
 * each test starts as a first launch. remote() writes the config the check reads. startScreen
 * resets UpdateConfig's shown flag unless asked to act as the same run, calls checkForUpdate, then
 * drains the main looper before returning what the callback received.
 */
package app.update

import android.app.Activity
import android.os.Looper
import app.appupdate.AppUpdateManager
import app.update.util.AppUpdateModule
import app.update.util.AppUpdateManagerImpl
import app.update.util.AppUpdateUtils
import com.bridaren.casttotv.MyApplication
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.Prefs
import update.UpdateConfig

/**
 * The update check that a screen's start makes (app.ui.BaseActivity.onCreate:
 * UpdateConfig.getInstance(activity).checkForUpdate(activity) {}), with the remote config as
 * fetched and Play Core's FakeAppUpdateManager, which the manifest's "app.update.service" names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class InAppUpdateTest {
    private lateinit var app: MyApplication
    private lateinit var activity: Activity
    private lateinit var play: FakeAppUpdateManager
    private lateinit var analytics: FirebaseAnalytics

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MyApplication
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A new process: the app builds its update manager and update prefs anew.
        AppUpdateUtils.appUpdateManagerHolder = null
        AppUpdateUtils.updateInstallState = null
        Prefs.sharedPreferences = app.getSharedPreferences("in_app_update_prefs", 0)
        // The cast fails the test unless the module builds Play Core's fake manager.
        play = AppUpdateModule(app).appUpdateManager() as FakeAppUpdateManager
        analytics = FirebaseAnalytics.getInstance(app)
        // Events are cleared so each test counts only what it logged itself.
        analytics.events.clear()
    }

    @After
    fun stopApp() = stopKoin()

    /** The remote config as fetched: the update type and how often an optional update is offered. */
    private fun remote(type: String, times: Long) {
        app.getSharedPreferences("remote_update_prefs", 0).edit()
            .putString("update_app", type).putLong("update_app_times", times).commit()
    }

    /** One start of the app's screen; returns what the check's callback got. */
    private fun startScreen(newRun: Boolean = true): List<Boolean> {
        val shown = ArrayList<Boolean>()
        if (newRun) UpdateConfig.getInstance(activity).shown = false
        UpdateConfig.getInstance(activity).checkForUpdate(activity) { shown.add(it) }
        // Idling runs the work posted to the main looper, including the callback, before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shown
    }

    /**
     * -1 means the counter key has never been written.
     */
    private fun timesShown() = Prefs.sharedPreferences.getInt("times_showed_update_dialog", -1)

    @Test
    fun optionalUpdateIsOfferedAtMostTheConfiguredTimesPerVersion() {
        remote("optional_update", 2)
        play.setUpdateAvailable(7)
        // The first offer under a limit of 2 opens a flexible confirmation dialog, and the
        // callback gets true.
        assertEquals(listOf(true), startScreen())
        assertTrue(play.isConfirmationDialogVisible)
        assertEquals(AppUpdateType.FLEXIBLE, play.typeForUpdateInProgress)
        // Once shown in a run, the same run does not offer it again.
        assertEquals(emptyList<Boolean>(), startScreen(newRun = false))
        play.userRejectsUpdate()
        // The second run offers again and the count reaches 2. The third run hits the limit, so
        // the callback gets false and no dialog opens.
        assertEquals(listOf(true), startScreen())
        play.userRejectsUpdate()
        assertEquals(listOf(false), startScreen())
        assertFalse(play.isConfirmationDialogVisible)
        assertEquals(2, timesShown())

        // A newer version starts the count again.
        play.setUpdateAvailable(8)
        assertEquals(listOf(true), startScreen())
        // A newer version is stored, and the count restarts at 1 for it.
        assertEquals(8, Prefs.sharedPreferences.getInt("new_update_version", 0))
        assertEquals(1, timesShown())
        // Each of the three offers logs one event, two for version 7 and one for version 8. The
        // last event carries the version as an int.
        assertEquals(List(3) { "optional_update_times_show" }, analytics.events)
        assertEquals(8, analytics.params.last().getInt("version"))
    }

    @Test
    fun forcedUpdateStartsAnImmediateUpdateWhateverTheLimit() {
        remote("force_update", 0)
        play.setUpdateAvailable(7)
        // A count already past any limit is seeded. The forced path ignores it: it starts the
        // immediate flow, leaves the count at 5 and logs no event.
        Prefs.sharedPreferences.edit().putInt("new_update_version", 7).putInt("times_showed_update_dialog", 5).commit()
        assertEquals(listOf(true), startScreen())
        assertTrue(play.isImmediateFlowVisible)
        assertEquals(AppUpdateType.IMMEDIATE, play.typeForUpdateInProgress)
        assertEquals(5, timesShown())
        assertTrue(analytics.events.isEmpty())
    }

    @Test
    fun flexibleDownloadShowsProgressThenCompletesTheUpdate() {
        remote("optional_update", 3)
        play.setUpdateAvailable(7)
        startScreen()
        play.userAcceptsUpdate()
        play.downloadStarts()
        shadowOf(Looper.getMainLooper()).idle()
        // Accepting the offer and starting the download make the install state show progress.
        assertTrue(AppUpdateUtils.updateInstallState!!.isShowing)

        play.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        // On completion, the install state holder is cleared and the fake shows its install
        // splash.
        assertNull(AppUpdateUtils.updateInstallState)
        assertTrue(play.isInstallSplashScreenVisible)
        val manager = AppUpdateUtils.appUpdateManager as AppUpdateManagerImpl
        // No install listener is left registered once the update completes.
        assertTrue(manager.listenerRegistry.listeners.isEmpty())
    }

    @Test
    fun theUpdateManagerChecksWithTheRemoteUpdateType() {
        remote("optional_update", 3)
        play.setUpdateAvailable(7)
        val shown = ArrayList<Boolean>()
        // This entry point bypasses UpdateConfig. With an optional update and no earlier offers,
        // it reports true.
        AppUpdateManager().checkUpdate(activity) { shown.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), shown)
    }

    @Test
    fun popUpOffOrNoUpdateShowsNothing() {
        remote("off_pop_up_update", 3)
        play.setUpdateAvailable(7)
        // The off value makes the check report false even though an update exists.
        assertEquals(listOf(false), startScreen())
        play.setUpdateNotAvailable()
        remote("optional_update", 3)
        assertEquals(listOf(false), startScreen())
        assertFalse(play.isConfirmationDialogVisible)
        assertFalse(play.isImmediateFlowVisible)
        // Neither case counted an offer, so the counter key was never written.
        assertEquals(-1, timesShown())
    }
}
