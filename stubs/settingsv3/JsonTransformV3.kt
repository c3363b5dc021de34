// Stands in for Firebase Crashlytics' internal settings.SettingsV3JsonTransform: reads version 3 settings, which carry their cache duration.
package settingsv3

import crashsettings.SettingsData
import crashsettings.SettingsTransform
import org.json.JSONObject

class JsonTransformV3 : SettingsTransform {
    override fun buildFromJson(timeProvider: JsonTransformV3, json: JSONObject): SettingsData {
        val cacheDuration = json.optInt("cache_duration", 3600)
        return SettingsData(System.currentTimeMillis() + cacheDuration * 1000L, json.optInt("settings_version", 0), cacheDuration)
    }
}
