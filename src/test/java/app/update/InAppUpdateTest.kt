package app.update

import analytics.Analytics
import android.app.Activity
import android.os.Looper
import app.appupdate.AppUpdateManager
import app.update.util.AppUpdateContext
import app.update.util.AppUpdateInfoHolder
import app.update.util.AppUpdateUtils
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.FirebaseAnalytics
import component.BundleWrapper
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prompt.UpdatePrompt
import storage.Prefs
import update.UpdateConfig

@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    private lateinit var activity: Activity
    private lateinit var fake: FakeAppUpdateManager
    private lateinit var config: UpdateConfig
    private lateinit var analytics: FirebaseAnalytics

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fake = FakeAppUpdateManager(activity)
        AppUpdateUtils.appUpdateManagerHolder = BundleWrapper(AppUpdateContext(activity.applicationContext, fake))
        AppUpdateUtils.updateInstallState = null
        config = UpdateConfig.getInstance(activity)
        Prefs.sharedPreferences = activity.getSharedPreferences("in_app_update_prefs", 0)
        analytics = FirebaseAnalytics.getInstance(activity)
        analytics.events.clear()
        Analytics.firebaseAnalytics = analytics
    }

    /** One update check as a new run of the app would make it; returns what onDialogShown got. */
    private fun offer(mode: Int, maxTimes: Int, newRun: Boolean = true): List<Boolean> {
        val shown = ArrayList<Boolean>()
        if (newRun) config.shown = false
        config.maxTimesShown = maxTimes
        config.activityRef = WeakReference(activity)
        val prompt = UpdatePrompt(config, mode) { shown.add(it) }
        AppUpdateUtils.checkForUpdate(activity) { _, info -> UpdateHandler(prompt, 4).invoke(info) }
        shadowOf(Looper.getMainLooper()).idle()
        return shown
    }

    private fun timesShown() = Prefs.sharedPreferences.getInt("times_showed_update_dialog", -1)

    @Test
    fun optionalUpdateIsOfferedAtMostTheConfiguredTimesPerVersion() {
        fake.setUpdateAvailable(7)
        assertEquals(listOf(true), offer(1, 2))
        assertTrue(fake.isConfirmationDialogVisible)
        // Once shown in a run, the same run does not offer it again.
        assertEquals(emptyList<Boolean>(), offer(1, 2, newRun = false))
        fake.userRejectsUpdate()
        assertEquals(listOf(true), offer(1, 2))
        fake.userRejectsUpdate()
        assertEquals(listOf(false), offer(1, 2))
        assertFalse(fake.isConfirmationDialogVisible)
        assertEquals(2, timesShown())

        // A newer version starts the count again.
        fake.setUpdateAvailable(8)
        assertEquals(listOf(true), offer(1, 2))
        assertEquals(8, Prefs.sharedPreferences.getInt("new_update_version", 0))
        assertEquals(1, timesShown())
        assertEquals(List(3) { "optional_update_times_show" }, analytics.events)
        assertEquals(8, analytics.params.last().getInt("version"))
    }

    @Test
    fun forcedUpdateStartsAnImmediateUpdateWhateverTheLimit() {
        fake.setUpdateAvailable(7)
        Prefs.sharedPreferences.edit().putInt("new_update_version", 7).putInt("times_showed_update_dialog", 5).commit()
        assertEquals(listOf(true), offer(0, 0))
        assertTrue(fake.isImmediateFlowVisible)
        assertEquals(AppUpdateType.IMMEDIATE, fake.typeForUpdateInProgress)
        assertEquals(5, timesShown())
        assertTrue(analytics.events.isEmpty())
    }

    @Test
    fun flexibleDownloadShowsProgressThenCompletesTheUpdate() {
        fake.setUpdateAvailable(7)
        offer(1, 3)
        assertEquals(AppUpdateType.FLEXIBLE, fake.typeForUpdateInProgress)
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppUpdateUtils.updateInstallState!!.isShowing)

        fake.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AppUpdateUtils.updateInstallState)
        assertTrue(fake.isInstallSplashScreenVisible)
        val manager = AppUpdateUtils.appUpdateManager as AppUpdateInfoHolder
        assertTrue(manager.listenerRegistry.listeners.isEmpty())
    }

    @Test
    fun noUpdateShowsNothing() {
        fake.setUpdateNotAvailable()
        assertEquals(listOf(false), offer(1, 3))
        assertFalse(fake.isConfirmationDialogVisible)
        assertFalse(fake.isImmediateFlowVisible)
        assertEquals(-1, timesShown())
    }

    @Test
    fun updateManagerModes() {
        fun check(type: String): List<Boolean> {
            val manager = AppUpdateManager()
            // updateType is private and nothing in the file sets it.
            AppUpdateManager::class.java.getDeclaredField("updateType").apply { isAccessible = true }.set(manager, type)
            val results = ArrayList<Boolean>()
            manager.checkUpdate(activity) { results.add(it) }
            shadowOf(Looper.getMainLooper()).idle()
            return results
        }
        fake.setUpdateAvailable(7)
        assertEquals(listOf(false), check("off_pop_up_update"))
        assertEquals(listOf(true), check("optional_update"))
        assertEquals(listOf(true), check("force_update"))
        fake.setUpdateNotAvailable()
        assertEquals(listOf(false), check("force_update"))
    }
}
