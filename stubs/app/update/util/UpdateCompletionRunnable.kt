// Stands in for Play Core's internal request runnables: the requestUpdateInfo call (completes the task source with the manager's AppUpdateInfo or its failure) and the wrapper (kind 2) that runs it on the service's handler.
package app.update.util

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.appupdate.AppUpdateInfo

class UpdateCompletionRunnable private constructor(
    private val service: AppUpdateService?,
    private val source: TaskCompletionSource<AppUpdateInfo>,
    private val inner: Runnable?
) : Runnable {

    constructor(
        service: AppUpdateService,
        source: TaskCompletionSource<AppUpdateInfo>,
        packageName: String,
        result: TaskCompletionSource<AppUpdateInfo>
    ) : this(service, result, null)

    constructor(
        executor: AppUpdateService.TaskExecutor,
        source: TaskCompletionSource<AppUpdateInfo>,
        result: TaskCompletionSource<AppUpdateInfo>,
        request: Runnable,
        kind: Int
    ) : this(null, result, request)

    override fun run() {
        if (inner != null) {
            try {
                inner.run()
            } catch (e: RuntimeException) {
                source.trySetException(e)
            }
            return
        }
        service!!.manager.appUpdateInfo.addOnCompleteListener { task ->
            if (task.isSuccessful) source.trySetResult(task.result) else source.trySetException(task.exception!!)
        }
    }
}
