/*
 * Copies remote config values into a per-store SharedPreferences file and reads them back with
 * fallbacks. Subclasses supply the file name and their own sync routine, and `application` must be
 * set before any read or write, since every access goes through `getPreferences`. `saveSetting`
 * picks a typed write from the key's kind. It tries activated values, then defaults, then a blank
 * value for that kind, and uses the key's own default only if a step throws. The read helpers
 * return the key's default when the stored value is missing, blank or unreadable.
 */
package app.settings

import android.content.SharedPreferences
import com.bridaren.casttotv.MyApplication
import app.config.CountConfig
import app.config.FlagConfig
import app.config.StringConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import org.json.JSONException
import remoteconfig.RemoteConfigKey

abstract class PreferenceStore {
        /**
         * Being lateinit, any store access before this is assigned throws instead of returning
         * defaults.
         */
        internal lateinit var application: MyApplication
        abstract fun getPreferencesName(): String
        abstract fun syncFromRemote(remoteConfig: FirebaseRemoteConfig)

        /**
         * Mode 0 is Context.MODE_PRIVATE, so each subclass gets its own private file named by
         * getPreferencesName.
         */
        fun getPreferences(): SharedPreferences = application.getSharedPreferences(getPreferencesName(), 0)

        fun FirebaseRemoteConfig.saveSetting(
            keyType: RemoteConfigKey,
        ) {
            // A single editor gathers the write, and nothing reaches the file until apply at the
            // end.
            val editor = getPreferences().edit()
            val key = keyType.key
            when (keyType) {
                is FlagConfig -> editor.putBoolean(key, runCatching { this.getBoolean(key) }.getOrDefault(keyType.defaultValue))
                is StringConfig ->
                    editor.putString(
                        key,
                        runCatching {
                            val handler = getHandler
                            val active = handler.activatedConfigsCache
                            // Active values first, then the defaults; a miss falls back to an empty string
                            ConfigGetParameterHandler.getStringFromCache(active, key)?.also { handler.callListeners(key, active.getBlocking()) }
                                ?: ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, key)
                                ?: run {
                                    ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "String")
                                    ""
                                }
                        }.getOrDefault(keyType.defaultValue),
                    )
                is CountConfig ->
                    editor.putLong(
                        key,
                        runCatching {
                            val handler = getHandler
                            val active = handler.activatedConfigsCache
                            // getLong throws JSONException when the key is absent or not numeric,
                            // and that becomes null here so the defaults are tried next.
                            val activeValue =
                                active.getBlocking()?.let {
                                    try {
                                        it.configs.getLong(key)
                                    } catch (_: JSONException) {
                                        null
                                    }
                                }
                            // Active values first, then the defaults; a miss falls back to 0
                            if (activeValue != null) {
                                // Listeners are told only when the activated value is used, not
                                // when a default supplies it.
                                handler.callListeners(key, active.getBlocking())
                                activeValue
                            } else {
                                handler.defaultConfigsCache.getBlocking()?.let {
                                    try {
                                        it.configs.getLong(key)
                                    } catch (_: JSONException) {
                                        null
                                    }
                                } ?: run {
                                    // A key missing from both caches stores 0, not the key's
                                    // defaultValue, because no exception reaches getOrDefault. For
                                    // example, a CountConfig with default 5 absent remotely is
                                    // saved as 0.
                                    ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "Long")
                                    0L
                                }
                            }
                        }.getOrDefault(keyType.defaultValue),
                    )
            }
            // apply commits asynchronously, so a read right after may briefly see the old value in
            // the file but not in memory.
            editor.apply()
        }

        fun FlagConfig.readBoolean() =
            try {
                // Catching Throwable also covers a ClassCastException when a non-boolean is stored
                // under this key.
                getPreferences().getBoolean(key, defaultValue)
            } catch (_: Throwable) {
                defaultValue
            }

        fun StringConfig.readString() =
            try {
                // Blank values count as missing. An empty string saved by the fallback in
                // saveSetting, or "  ", reads back as defaultValue.
                getPreferences().getString(key, defaultValue)?.takeIf { it.isNotBlank() }
            } catch (_: Throwable) {
                null
            } ?: defaultValue
    }
