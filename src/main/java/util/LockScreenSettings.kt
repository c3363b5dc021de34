package util

import android.content.SharedPreferences
import org.koin.core.context.GlobalContext

/**
 * The app's own settings in the "SampleAdsFirstFlow" preferences: chosen language, launch count,
 * rating, connect dialog, lock-screen reminder. Koin makes it from that file; the screen bases
 * that make it with no argument take the same file from Koin.
 */
class LockScreenSettings(private val prefs: SharedPreferences) {
    /**
     * Koin must already be started, because GlobalContext.get() throws before that.
     */
    constructor() : this(GlobalContext.get().get<SharedPreferences>())

    /** The saved language code, "en" until one is chosen. */
    var language: String
        get() = prefs.getString(KEY_LANGUAGE, "en") ?: "en"
        set(value) = prefs.edit().putString(KEY_LANGUAGE, value).apply()

    /** The code the language list marks as selected: the saved language. */
    val setLanguageCode: String get() = language

    /**
     * Setters use apply(), so readers see the new value at once and the disk write follows later.
     */
    var launchCount: Int
        get() = prefs.getInt(KEY_LAUNCH_COUNT, 0)
        set(value) = prefs.edit().putInt(KEY_LAUNCH_COUNT, value).apply()

    var hasOpenedHome: Boolean
        get() = prefs.getBoolean(KEY_HAS_OPENED_HOME, false)
        set(value) = prefs.edit().putBoolean(KEY_HAS_OPENED_HOME, value).apply()

    var isFeatureShown: Boolean
        get() = prefs.getBoolean(KEY_FEATURE_SHOWN, false)
        set(value) = prefs.edit().putBoolean(KEY_FEATURE_SHOWN, value).apply()

    /** The lock-screen layout, which follows the reminder slot that was scheduled last. */
    val lockScreenType: Int get() = prefs.getInt(KEY_LOCK_SCREEN_TYPE, 0)

    /**
     * This writes the key lockScreenType reads, so the index given here becomes the layout type.
     */
    fun setReminderIndex(index: Int) = prefs.edit().putInt(KEY_LOCK_SCREEN_TYPE, index).apply()

    /**
     * This is true once any language is saved, even "en". The language getter can't tell, because
     * it returns "en" by default.
     */
    fun isLanguageSelected() = prefs.contains(KEY_LANGUAGE)

    /** The splash counts the launch before asking, so the first launch reads 1. */
    fun isFirstOpen() = launchCount <= 1

    fun isRated() = prefs.getBoolean(KEY_RATED, false)

    fun setRated(value: Boolean) = prefs.edit().putBoolean(KEY_RATED, value).apply()

    /** The app sells nothing, so nothing ever stores true here. */
    fun isPremium() = prefs.getBoolean(KEY_PREMIUM, false)

    /**
     * Defaults to true, so the connect dialog is enabled until false is stored.
     */
    fun isConnectDialogEnabled() = prefs.getBoolean(KEY_CONNECT_DIALOG_ENABLED, true)

    fun isConnectDialogShown() = prefs.getBoolean(KEY_CONNECT_DIALOG_SHOWN, false)

    fun setConnectDialogShown(value: Boolean) = prefs.edit().putBoolean(KEY_CONNECT_DIALOG_SHOWN, value).apply()

    /** Whether back on the remote closes it at once instead of asking through the exit dialog. */
    fun isEnabled() = prefs.getBoolean(KEY_ENABLED, false)

    /**
     * These strings are the stored names. Renaming one makes existing installs lose the saved
     * value and read the default.
     */
    private companion object {
        const val KEY_LANGUAGE = "language"
        const val KEY_LAUNCH_COUNT = "launch_count"
        const val KEY_HAS_OPENED_HOME = "has_opened_home"
        const val KEY_FEATURE_SHOWN = "feature_shown"
        const val KEY_LOCK_SCREEN_TYPE = "lock_screen_type"
        const val KEY_RATED = "is_rated"
        const val KEY_PREMIUM = "is_premium"
        const val KEY_CONNECT_DIALOG_ENABLED = "connect_dialog_enabled"
        const val KEY_CONNECT_DIALOG_SHOWN = "connect_dialog_shown"
        const val KEY_ENABLED = "lock_screen_enabled"
    }
}
