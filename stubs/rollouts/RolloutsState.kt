// Stands in for Firebase Remote Config interop's RolloutsState and RolloutAssignment (the rollouts Remote Config hands to
// Crashlytics); not served here, and Remote Config is a stand-in that hands out none.
package rollouts

class RolloutsState(val rolloutAssignments: Set<RolloutAssignmentEntry>)

class RolloutAssignmentEntry(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long
)
