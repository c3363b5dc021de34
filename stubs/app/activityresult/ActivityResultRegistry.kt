// Stands in for androidx.activity's ActivityResultRegistry, whose callback map, pending results and unregister are package-private.
package app.activityresult

import android.os.Bundle

class ActivityResultRegistry {
    val keyToEntry = HashMap<String, ContractCallbackEntry>()
    val pendingResults = HashMap<String, Any?>()
    val pendingBundle = Bundle()

    /**
     * Unlike androidx's, it frees no request code or lifecycle observers.
     */
    fun unregister(key: String) {
        keyToEntry.remove(key)
        pendingResults.remove(key)
        pendingBundle.remove(key)
    }
}
