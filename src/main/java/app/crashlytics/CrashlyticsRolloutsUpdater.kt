/*
 * Turns a rollouts state into RolloutAssignmentData records and stores them in the user metadata's
 * rollouts holder, submitting a task to the Crashlytics worker queue only when the stored
 * assignments change. The holder is locked while it is updated and read back, so the list handed
 * to TaskDispatcher is the one just written.
 */
package app.crashlytics

import android.util.Log
import metadata.UserMetadata
import rollout.RolloutAssignmentData
import rollout.RolloutSettings
import rollouts.RolloutAssignmentEntry
import rollouts.RolloutsState
import state.RolloutsStateHolder
import app.admob.TaskDispatcher
import workers.CrashlyticsWorkers

class CrashlyticsRolloutsUpdater(
    val userMetadata: UserMetadata
) {
    fun updateRolloutState(rolloutsState: RolloutsState) {
        val rolloutAssignments = rolloutsState.rolloutAssignments
        // Sized to the input so the loop adds without resizing; an empty state gives an empty
        // list, and that list is still passed to updateAssignments.
        var assignmentList: ArrayList<RolloutAssignmentData> =
            ArrayList(rolloutAssignments.size)
        var iterator: Iterator<*> = rolloutAssignments.iterator()
        while (iterator.hasNext()) {
            var rolloutAssignment = iterator.next() as RolloutAssignmentEntry
            val rolloutId = rolloutAssignment.rolloutId
            val parameterKey = rolloutAssignment.parameterKey
            val parameterValue = rolloutAssignment.parameterValue
            val variantId = rolloutAssignment.variantId
            val templateVersion = rolloutAssignment.templateVersion
            val settings = RolloutSettings.instance
            // Parameter values are cut to at most 256 characters
            var value =
                if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue
            // Only the value is truncated: a 300-character value keeps its first 256 characters,
            // while rollout id, key, variant id and template version pass through unchanged.
            assignmentList.add(
                RolloutAssignmentData(
                    rolloutId,
                    parameterKey, value, variantId, templateVersion
                )
            )
        }
        val rolloutsStateHolder = (userMetadata.rolloutsStateHolder as RolloutsStateHolder)
        synchronized(rolloutsStateHolder) {
            // When updateAssignments returns false, no task is submitted.
            if ((userMetadata.rolloutsStateHolder as RolloutsStateHolder).updateAssignments(assignmentList)) {
                // The assignments are read back inside the same lock, so another update cannot
                // change them before they are queued.
                val assignments = (userMetadata.rolloutsStateHolder as RolloutsStateHolder).getAssignments()
                (userMetadata.workers as CrashlyticsWorkers).queue.submit(TaskDispatcher(userMetadata, 8, assignments))
            }
        }
        // This message shows only when debug logging is on for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            // Logged after the lock is released, whether or not the assignments changed.
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
