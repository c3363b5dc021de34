package app.settings

import android.content.SharedPreferences
import com.bridaren.casttotv.MyApplication
import app.config.CountConfig
import app.config.FlagConfig
import app.config.StringConfig
import m9.b
import n9.h_2
import org.json.JSONException
import prefs.PreferenceKey

abstract class PreferenceStore {
        internal lateinit var application: MyApplication
        abstract fun getPreferencesName(): String
        abstract fun syncFromRemote(remoteConfig: b)

        /**
         * Mode 0 opens the preferences file privately under the name the subclass supplies.
         */
        fun getPreferences(): SharedPreferences = application.getSharedPreferences(getPreferencesName(), 0)

        /**
         * Copies one remote value into local preferences; if reading throws, the key's default
         * value is stored instead.
         */
        fun b.saveSetting(
            keyType: PreferenceKey,
        ) {
            val editor = getPreferences().edit()
            val key = keyType.key
            when (keyType) {
                is FlagConfig -> editor.putBoolean(key, runCatching { this.b(key) }.getOrDefault(keyType.defaultValue))
                is StringConfig ->
                    editor.putString(
                        key,
                        runCatching {
                            val handler = g
                            val active = handler.c
                            // Active values first, then the defaults; a miss falls back to an empty string
                            h_2.b(active, key)?.also { handler.a(key, active.c()) }
                                ?: h_2.b(handler.d, key)
                                ?: run {
                                    // Both lookups missed, so the miss is reported and an empty
                                    // string is stored, not the default.
                                    h_2.c(key, "String")
                                    ""
                                }
                        }.getOrDefault(keyType.defaultValue),
                    )
                is CountConfig ->
                    editor.putLong(
                        key,
                        runCatching {
                            val handler = g
                            val active = handler.c
                            // A JSONException, meaning the key is absent or not a long, counts as
                            // a miss, so the lookup falls through to the defaults.
                            val activeValue =
                                active.c()?.let {
                                    try {
                                        it.b.getLong(key)
                                    } catch (_: JSONException) {
                                        null
                                    }
                                }
                            // Active values first, then the defaults; a miss falls back to 0
                            if (activeValue != null) {
                                // Only a value found in the active set is recorded through the
                                // handler; default hits are not.
                                handler.a(key, active.c())
                                activeValue
                            } else {
                                handler.d.c()?.let {
                                    try {
                                        it.b.getLong(key)
                                    } catch (_: JSONException) {
                                        null
                                    }
                                } ?: run {
                                    // Both lookups missed, so 0 is stored rather than the
                                    // configured default.
                                    h_2.c(key, "Long")
                                    0L
                                }
                            }
                        }.getOrDefault(keyType.defaultValue),
                    )
            }
            // apply writes asynchronously, so a read made at once may still see the old value.
            editor.apply()
        }

        fun FlagConfig.readBoolean() =
            try {
                getPreferences().getBoolean(key, defaultValue)
            } catch (_: Throwable) {
                defaultValue
            }

        fun StringConfig.readString() =
            try {
                // A blank stored string is treated as unset and falls back to the default.
                getPreferences().getString(key, defaultValue)?.takeIf { it.isNotBlank() }
            } catch (_: Throwable) {
                null
            } ?: defaultValue
    }
