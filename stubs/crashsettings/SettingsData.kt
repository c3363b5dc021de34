// Stands in for Firebase Crashlytics' internal settings.Settings (not rebuilt): the parsed settings and when they expire.
package crashsettings

class SettingsData(
    @JvmField val expiresAt: Long,
    @JvmField val settingsVersion: Int,
    @JvmField val cacheDuration: Int
)
