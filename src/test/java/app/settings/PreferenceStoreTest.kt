/*
 * Tests three settings stores bound to the app. syncFromRemote copies values from a
 * FirebaseRemoteConfig into each store's SharedPreferences, and typed reads fall back on each
 * key's default. The remoteConfig helper writes maps straight into the activated and default
 * caches of Remote Config's default instance, so no fetch is involved. When syncing, an active
 * value beats a default, and a key missing from both is stored as Remote Config's empty text,
 * false or zero. When reading, blank text or a value of the wrong type counts as unset.
 */
package app.settings

import app.config.AdPlacementA001
import app.config.AdSettingsStore
import app.config.AdsEnableConfig
import app.config.AppSettingsStore
import app.config.InAppUpdateConfig
import app.config.UpdateSettingsStore
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.model.AdsConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PreferenceStoreTest {
    /** MyApplication starts Koin once per process; each test's application starts it again. */
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Each store is given the application before any call on it.
     */
    private val appStore = AppSettingsStore().also { it.application = app }
    private val adStore = AdSettingsStore().also { it.application = app }
    private val updateStore = UpdateSettingsStore().also { it.application = app }

    /**
     * A null map leaves that cache untouched, which lets a test supply only active values.
     */
    private fun remoteConfig(active: Map<String, String>?, defaults: Map<String, String>?): FirebaseRemoteConfig {
        val remoteConfig = RemoteConfigComponent().getDefault()
        active?.let { remoteConfig.getHandler.activatedConfigsCache.put(ConfigContainer.newBuilder().replaceConfigsWith(it).build()) }
        defaults?.let { remoteConfig.getHandler.defaultConfigsCache.put(ConfigContainer.newBuilder().replaceConfigsWith(it).build()) }
        return remoteConfig
    }

    /**
     * Every store syncs from the same config and copies its own keys.
     */
    private fun syncAll(remoteConfig: FirebaseRemoteConfig) =
        listOf(appStore, adStore, updateStore).forEach { it.syncFromRemote(remoteConfig) }

    @Test
    fun syncTakesActiveValuesFirstThenDefaultsAndStoresFalseOrEmptyOnAMiss() {
        // update_app_times is 9 in the active set and 7 in the defaults, and ad_enable is false in
        // the active set and true in the defaults, so the active values should win;
        // time_noti_reminder and meta_ctr_low exist only as defaults.
        syncAll(
            remoteConfig(
                active = mapOf("update_app" to "force_update", "update_app_times" to "9", "ad_enable" to "false"),
                defaults = mapOf("update_app_times" to "7", "time_noti_reminder" to "8,20", "meta_ctr_low" to "off", "ad_enable" to "true"),
            ),
        )
        val update = updateStore.getPreferences()
        assertEquals("force_update", update.getString("update_app", null))
        // The active text "9" is stored as the Long 9, not the default 7.
        assertEquals(9L, update.getLong("update_app_times", -1))
        val reminders = appStore.getPreferences()
        assertEquals("8,20", reminders.getString("time_noti_reminder", null))
        // A text found in neither set is stored empty, not as the key's default.
        assertEquals("", reminders.getString("RATING_CONFIG", null))
        val ads = adStore.getPreferences()
        assertFalse(ads.getBoolean("ad_enable", true))
        // "off" is one of the texts Remote Config reads as false.
        assertFalse(ads.getBoolean("meta_ctr_low", true))
        // A flag found in neither set is stored as Remote Config's false, although A001 defaults to true.
        assertFalse(ads.getBoolean("A001", true))
    }

    @Test
    fun syncStoresZeroForACountThatIsNotANumberAndMissingFromTheDefaults() {
        syncAll(remoteConfig(active = mapOf("update_app_times" to "soon"), defaults = null))
        // "soon" is not a number and no default exists, so the stored count is 0.
        assertEquals(0L, updateStore.getPreferences().getLong("update_app_times", -1))
        // update_app is in neither set, so it is stored as empty text.
        assertEquals("", updateStore.getPreferences().getString("update_app", null))
    }

    @Test
    fun readsFallBackToTheKeyDefaults() {
        // Nothing is stored yet, so both reads give the key defaults.
        assertTrue(adStore.isEnabled(AdPlacementA001.INSTANCE))
        assertEquals("off_pop_up_update", updateStore.getString(InAppUpdateConfig.IN_APP_UPDATE))
        // A blank text counts as unset; a flag stored as text cannot be read and gives the default.
        updateStore.getPreferences().edit().putString("update_app", "  ").commit()
        adStore.getPreferences().edit().putString("ad_enable", "no").commit()
        assertEquals("off_pop_up_update", updateStore.getString(InAppUpdateConfig.IN_APP_UPDATE))
        assertTrue(adStore.isEnabled(AdsEnableConfig.ADS_ENABLE))
        // The stored default layout text is not JSON, so the model default is used.
        assertEquals(AdsConfig.DEFAULT, adStore.homeAds)
        updateStore.getPreferences().edit().putString("update_app", "force_update").commit()
        // Once non-blank text is stored, the read returns it instead of the default.
        assertEquals("force_update", updateStore.getString(InAppUpdateConfig.IN_APP_UPDATE))
    }
}
