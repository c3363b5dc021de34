// Stands in for Firebase Crashlytics' rollout settings as R8 left them (only its instance is read); Crashlytics is not rebuilt.
package rollout

class RolloutSettings private constructor() {
    companion object {
        @JvmStatic
        val instance: RolloutSettings = RolloutSettings()
    }
}
