// Stands in for Play Core's internal AppUpdateManager implementation: context, service, listener registry, completeUpdate, and the static update-flow start (request code 1000), all over a public AppUpdateManager.
package app.update.util

import android.app.Activity
import android.content.Context
import app.analytics.PlayCoreLogger
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class AppUpdateManagerImpl(@JvmField val context: Context, private val delegate: AppUpdateManager) {
    @JvmField
    val service = AppUpdateService(delegate)
    @JvmField
    val listenerRegistry = ListenerRegistry(delegate)

    init {
        latest = this
    }

    fun registerListener(listener: InstallStateUpdatedListener) {
        synchronized(listenerRegistry) {
            listenerRegistry.logger.info("registerListener")
            listenerRegistry.listeners.add(listener)
            listenerRegistry.updateRegistration()
        }
    }

    fun completeUpdate(): Task<Void> = delegate.completeUpdate()

    /** Play Core's listener registry: one forwarding listener is registered while the set is not empty. */
    class ListenerRegistry(private val delegate: AppUpdateManager) {
        @JvmField
        val logger = PlayCoreLogger("AppUpdateListenerRegistry")
        @JvmField
        val listeners: MutableSet<InstallStateUpdatedListener> = HashSet()
        private var registered = false
        private val forwarder = InstallStateUpdatedListener { state: InstallState ->
            val current = synchronized(this) { ArrayList(listeners) }
            for (listener in current) listener.onStateUpdate(state)
        }

        fun updateRegistration() {
            if (listeners.isNotEmpty() && !registered) {
                delegate.registerListener(forwarder)
                registered = true
            } else if (listeners.isEmpty() && registered) {
                delegate.unregisterListener(forwarder)
                registered = false
            }
        }
    }

    companion object {
        @Volatile
        private var latest: AppUpdateManagerImpl? = null

        /**
         * Unlike Play Core, where the update flow starts on the manager it is asked of, this goes
         * to the most recently built AppUpdateManagerImpl (set in init) and gives false when none
         * has been built.
         */
        @JvmStatic
        fun startUpdateFlow(info: AppUpdateInfo, type: Int, activity: Activity): Boolean =
            latest?.delegate?.startUpdateFlowForResult(info, type, activity, 1000) ?: false
    }
}
