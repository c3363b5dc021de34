/*
 * Fetches and activates remote config with a 30-second fetch timeout and a one-hour minimum fetch
 * interval. Only when activation reports new values does it hand the config to three preference
 * stores, each syncing its own keys.
 */
package app.settings

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.android.gms.tasks.Tasks
import app.config.RemoteConfigManager
import kotlinx.coroutines.tasks.await
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.FirebaseApp

object RemoteConfigFetcher {
    suspend fun fetchConfig() {
        val remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()
        val builder =
            FirebaseRemoteConfigSettings.Builder()
                .apply {
                    setFetchTimeoutInSeconds(60L)
                    setFetchTimeoutInSeconds(30L)
                    setMinimumFetchIntervalInSeconds(3600L)
                }
        val settings =
            builder.build()
        remoteConfig.setConfigSettingsAsync(settings)
        // Any fetch failure, such as network errors or throttling, counts as false, so the stores
        // keep their earlier values.
        val activated = runCatching { remoteConfig.fetchAndActivate().await() }.getOrDefault(false)
        // Stores are only refreshed after a successful fetch and activate
        if (activated) {
            // Stores are created and synced one after another in this order: app, ad, then remote
            // prefs.
            listOf(
                RemoteConfigManager.appPrefs.create(),
                RemoteConfigManager.adPrefs.create(),
                RemoteConfigManager.remotePrefs.create(),
            ).forEach { store ->
                store.syncFromRemote(remoteConfig)
            }
        }
    }
}
