// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served): fetched, activated and default values kept in memory; fetch reaches no network and completes with no new values, as offline; activate moves the fetched values to the active set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    private final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    private final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigGetParameterHandler getHandler =
            new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);
    /**
     * Only stored here; unlike Firebase, no fetch reads its timeout or interval.
     */
    private FirebaseRemoteConfigSettings settings;

    public boolean getBoolean(String key) {
        return getHandler.getBoolean(key);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            this.settings = settings;
            return null;
        });
    }

    /**
     * Always completes with false here: nothing ever fills the private fetched set, so activate
     * finds none.
     */
    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, unused -> activate());
    }

    /** No network is reached: the fetch succeeds and leaves the fetched set as it was. */
    private Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** True when a fetched set was moved to the active set; false when there was none. */
    private Task<Boolean> activate() {
        ConfigContainer fetched = fetchedConfigsCache.getBlocking();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        activatedConfigsCache.put(fetched);
        fetchedConfigsCache.clear();
        return Tasks.forResult(true);
    }
}
