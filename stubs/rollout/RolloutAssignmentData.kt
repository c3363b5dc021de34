// Stands in for Firebase Crashlytics' RolloutAssignment (one rollout as Crashlytics keeps it); Crashlytics is not rebuilt.
package rollout

class RolloutAssignmentData(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long
)
