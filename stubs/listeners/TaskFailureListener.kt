// Stands in for kind 5 of the tree's app/startup/MultiTaskRunner (not yet in the build): the failure listener of the in-app update check, which only logs.
package listeners

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class TaskFailureListener(val type: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("AppUpdate", "checkForAppUpdate failure: ${e.message}")
    }
}
