// Stands in for Firebase Crashlytics' internal settings.SettingsJsonTransform (package-private there).
package crashsettings

import org.json.JSONObject
import settingsv3.JsonTransformV3

interface SettingsTransform {
    fun buildFromJson(timeProvider: JsonTransformV3, json: JSONObject): SettingsData
}
