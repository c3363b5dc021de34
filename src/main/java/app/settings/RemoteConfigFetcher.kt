package app.settings

import H0.e_2
import Z1.d_2
import com.google.android.gms.tasks.Tasks
import config.RemoteSyncedStores
import kotlinx.coroutines.tasks.await
import m9.i_2
import w8.g_2

object RemoteConfigFetcher {
    suspend fun fetchConfig() {
        val remoteConfig = (g_2.c().b(i_2::class.java) as i_2).a()
        val builder =
            e_2(0)
                .apply {
                    a = 60L
                    // Only the last assignment counts, so the value 60 is overwritten by 30.
                    a = 30L
                    b = 3600L
                }
        val settings =
            e_2(0).apply {
                a = builder.a
                b = builder.b
            }
        // The returned task is not awaited, so activation below can run before this call
        // completes.
        Tasks.call(remoteConfig.c, d_2(remoteConfig, 3, settings))
        // Any failure during activation counts as not activated, so the stores keep their current
        // values.
        val activated = runCatching { remoteConfig.a().await() }.getOrDefault(false)
        // Stores are only refreshed after a successful fetch and activate
        if (activated) {
            listOf(
                RemoteSyncedStores.firstStoreHolder.firstStore(),
                RemoteSyncedStores.secondStoreHolder.secondStore(),
                RemoteSyncedStores.thirdStoreHolder.thirdStore(),
            ).forEach { store ->
                store.syncFromRemote(remoteConfig)
            }
        }
    }
}
