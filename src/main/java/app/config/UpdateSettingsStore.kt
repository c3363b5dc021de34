package app.config

import app.settings.PreferenceStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Remote values for the in-app update: its style ("update_app") and how often it is offered. */
class UpdateSettingsStore : PreferenceStore() {
    override fun getPreferencesName() = "remote_update_prefs"

    override fun syncFromRemote(remoteConfig: FirebaseRemoteConfig) {
        // Only the style and frequency keys are saved. getString still reads any StringConfig key.
        remoteConfig.saveSetting(InAppUpdateConfig.IN_APP_UPDATE)
        remoteConfig.saveSetting(UpdateTimesConfig.UPDATE_APP_TIMES)
    }

    fun getString(key: StringConfig) = key.readString()
}
