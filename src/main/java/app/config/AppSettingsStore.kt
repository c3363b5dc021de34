package app.config

import app.settings.PreferenceStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Remote values for the app itself: the lock-screen reminder hours and the rating sessions. */
class AppSettingsStore : PreferenceStore() {
    override fun getPreferencesName() = "remote_app_prefs"

    override fun syncFromRemote(remoteConfig: FirebaseRemoteConfig) {
        // Only the reminder hours and the rating keys are saved from the remote values here.
        remoteConfig.saveSetting(TimeReminderConfig.TIME_NOTI_REMINDER)
        remoteConfig.saveSetting(RateConfig.RATING_CONFIG)
    }

    fun getString(key: StringConfig) = key.readString()

    /** The ad unit of a screen's ad helper (LambdaAction 11); ad units are not among these values, so none. */
    fun primaryConfig(): String? = null

    /** The placement of that ad helper; none either. */
    fun secondaryConfig(): String? = null
}
