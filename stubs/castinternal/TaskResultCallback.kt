// Stands in for Play services' internal IStatusCallback stub: a binder whose status reply completes the task.
package castinternal

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import com.google.android.gms.tasks.TaskCompletionSource

class TaskResultCallback(private val kind: Int, private val source: TaskCompletionSource<Any?>) : Binder(), IInterface {
    override fun asBinder(): IBinder = this

    fun onResult(result: Any?) {
        source.trySetResult(result)
    }
}
