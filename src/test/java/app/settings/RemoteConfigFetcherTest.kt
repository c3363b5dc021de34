/*
 * Checks that RemoteConfigFetcher.fetchConfig, when its fetch does not succeed, copies nothing
 * into the three preference stores built from RemoteConfigManager. A value already stored stays as
 * it was, even though Remote Config's activated cache holds a different one.
 */
package app.settings

import app.config.RemoteConfigManager
import com.bridaren.casttotv.MyApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class RemoteConfigFetcherTest {
    /** MyApplication starts Koin once per process; each test's application starts it again. */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun anOfflineFetchActivatesNothingAndLeavesTheStoresAsTheyWere() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // Builds one store from each factory and gives each the application.
        val stores = listOf(RemoteConfigManager.appPrefs.create(), RemoteConfigManager.adPrefs.create(), RemoteConfigManager.remotePrefs.create())
        stores.forEach { it.application = app }
        // Another remotePrefs store; the final count of 1 for the third store shows it reads the
        // same preferences as this one.
        val store = RemoteConfigManager.remotePrefs.create()
        store.getPreferences().edit().putString("update_app", "force_update").commit()
        // An active set is there, but only a successful activation would copy it.
        FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault().getHandler.activatedConfigsCache
            .put(ConfigContainer.newBuilder().replaceConfigsWith(mapOf("update_app" to "flexible_update")).build())

        runBlocking { RemoteConfigFetcher.fetchConfig() }

        // The stored value stays force_update rather than the cached flexible_update.
        assertEquals("force_update", store.getPreferences().getString("update_app", null))
        // Only the one seeded key exists, so the fetch wrote nothing to any store.
        assertEquals(listOf(0, 0, 1), stores.map { it.getPreferences().all.size })
    }
}
