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
    /**
     * Copies each assignment, shortening long values, then pushes the set to the state holder.
     * Work is queued only when the holder reports a change.
     */
    fun updateRolloutState(rolloutsState: RolloutsState) {
        val rolloutAssignments = rolloutsState.rolloutAssignments
        var arrayList: ArrayList<RolloutAssignmentData> =
            ArrayList(rolloutAssignments.size)
        var it: Iterator<*> = rolloutAssignments.iterator()
        while (it.hasNext()) {
            var rolloutAssignment = it.next() as RolloutAssignmentEntry
            val rolloutId = rolloutAssignment.rolloutId
            val parameterKey = rolloutAssignment.parameterKey
            val parameterValue = rolloutAssignment.parameterValue
            val variantId = rolloutAssignment.variantId
            val templateVersion = rolloutAssignment.templateVersion
            val settings = RolloutSettings.instance
            // Parameter values are cut to at most 256 characters
            var str =
                if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue
            arrayList.add(
                RolloutAssignmentData(
                    rolloutId,
                    parameterKey, str, variantId, templateVersion
                )
            )
        }
        val rolloutsStateHolder = (userMetadata.rolloutsStateHolder as RolloutsStateHolder)
        // The lock is the holder itself, so the update and the read of its assignments are seen
        // together by other threads using the same lock.
        synchronized(rolloutsStateHolder) {
            if ((userMetadata.rolloutsStateHolder as RolloutsStateHolder).updateAssignments(arrayList)) {
                val assignments = (userMetadata.rolloutsStateHolder as RolloutsStateHolder).getAssignments()
                (userMetadata.workers as CrashlyticsWorkers).queue.submit(TaskDispatcher(userMetadata, 8, assignments))
            }
        }
        // Level 3 is Log.DEBUG, so this message shows only when debug logging is on for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
