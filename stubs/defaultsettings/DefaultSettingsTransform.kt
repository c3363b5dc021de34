// Stands in for Firebase Crashlytics' internal settings.DefaultSettingsJsonTransform: the default values, valid for an hour.
package defaultsettings

import crashsettings.SettingsData
import crashsettings.SettingsTransform
import org.json.JSONObject
import settingsv3.JsonTransformV3

class DefaultSettingsTransform : SettingsTransform {
    /**
     * Ignores timeProvider, unlike Crashlytics, which takes the current time from it.
     */
    override fun buildFromJson(timeProvider: JsonTransformV3, json: JSONObject): SettingsData =
        SettingsData(System.currentTimeMillis() + 3600 * 1000L, json.optInt("settings_version", 0), 3600)
}
