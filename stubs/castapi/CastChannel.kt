// Stands in for the Cast SDK's private session code that handles a launch/join task's result (CastSession internals): it keeps the outcome of the last call.
package castapi

import com.google.android.gms.tasks.Task

class CastChannel {
    @JvmField var lastMethod: String? = null
    @JvmField var lastSucceeded: Boolean = false

    companion object {
        @JvmStatic
        fun handleTaskResult(owner: CastChannel, method: String, task: Task<*>) {
            owner.lastMethod = method
            owner.lastSucceeded = task.isSuccessful
        }
    }
}
