// Stand-in for Firebase Remote Config's internal ConfigGetParameterHandler (firebase-config is not served): reads a key from the activated values, then the defaults, as the real one does; R8 left its caches and helpers reachable.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;
import java.util.regex.Pattern;
import org.json.JSONException;

public class ConfigGetParameterHandler {
    static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigCacheClient activatedConfigsCache, ConfigCacheClient defaultConfigsCache) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    /** A value that reads as neither true nor false counts as a miss; a miss on both sets gives false. */
    public boolean getBoolean(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[] {activatedConfigsCache, defaultConfigsCache}) {
            String value = getStringFromCache(cache, key);
            if (value != null) {
                if (TRUE_REGEX.matcher(value).matches()) {
                    if (cache == activatedConfigsCache) {
                        callListeners(key, cache.getBlocking());
                    }
                    return true;
                }
                if (FALSE_REGEX.matcher(value).matches()) {
                    if (cache == activatedConfigsCache) {
                        callListeners(key, cache.getBlocking());
                    }
                    return false;
                }
            }
        }
        logParameterValueDoesNotExist(key, "Boolean");
        return false;
    }

    /** The real one hands each read of an active value to the personalization listeners; none is ever added here. */
    public void callListeners(String key, ConfigContainer container) {
    }

    public static String getStringFromCache(ConfigCacheClient cacheClient, String key) {
        ConfigContainer container = cacheClient.getBlocking();
        if (container == null) {
            return null;
        }
        try {
            return container.getConfigs().getString(key);
        } catch (JSONException ignored) {
            return null;
        }
    }

    public static void logParameterValueDoesNotExist(String key, String valueType) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", valueType, key));
    }
}
