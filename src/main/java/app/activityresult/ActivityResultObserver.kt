/*
 * Ties delivery of one registry key's result to a lifecycle. On start, it puts the contract and
 * callback into the registry's key map and passes any result held for that key to the callback. On
 * stop, it removes that entry, and on destroy it unregisters the key.
 */
package app.activityresult

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import contract.ActivityResultContract

class ActivityResultObserver(
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val callback: ResultCallback,
    private val contract: ActivityResultContract
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            registry.keyToEntry[key] = ContractCallbackEntry(contract, callback)
            if (registry.pendingResults.containsKey(key)) {
                val result = registry.pendingResults[key]
                // The result is removed before the callback runs, so each held result is delivered
                // once.
                registry.pendingResults.remove(key)
                callback.onActivityResult(result)
            }
            val pendingBundle: Bundle = registry.pendingBundle
            val pendingResultData = pendingBundle.getParcelable<ActivityResult>(key)
            if (pendingResultData != null) {
                pendingBundle.remove(key)
                // Bundle entries are stored as raw result code and data and go through the
                // contract's parseResult here, while values from pendingResults reach the callback
                // as they are.
                callback.onActivityResult(contract.parseResult(pendingResultData.resultCode, pendingResultData.data))
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            registry.keyToEntry.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }
}
