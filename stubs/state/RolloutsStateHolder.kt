// Stands in for Firebase Crashlytics' list of rollout assignments kept for a session; Crashlytics is not rebuilt.
package state

import rollout.RolloutAssignmentData

class RolloutsStateHolder {
    private var assignments: List<RolloutAssignmentData> = emptyList()

    /** Keeps the new list; true when it differs from the one kept before. */
    @Synchronized
    fun updateAssignments(list: List<RolloutAssignmentData>): Boolean {
        if (list == assignments) return false
        assignments = ArrayList(list)
        return true
    }

    @Synchronized
    fun getAssignments(): List<RolloutAssignmentData> = assignments
}
