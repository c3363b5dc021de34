// Stand-in for the AzAds ad module's lifecycle observer lambda (target, kind) that ConnectionAwareController registers with
// its owner (kind 2); no controller of that module is built here, so a lifecycle event does nothing.
package observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class EventObserver(val target: Any, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}
