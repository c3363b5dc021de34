/*
 * Base for controllers tied to an activity's lifecycle: construction registers an EventObserver on
 * the owner's lifecycle, and subclasses get readiness checks and tagged debug logging. Readiness
 * is recomputed on every read of isReady.
 */
package app.network

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import observer.EventObserver
import permission.PermissionChecker
import sdk.SdkManager
import java.util.concurrent.atomic.AtomicBoolean

abstract class ConnectionAwareController(
    val context: Activity,
    val lifecycleOwner: LifecycleOwner,
    val config: ControllerConfig
) {
    protected val isActive: Boolean = true
    protected var tag: String = context::class.java.simpleName
    protected val cancelled: AtomicBoolean = AtomicBoolean(false)
    private val event = MutableStateFlow(Lifecycle.Event.ON_ANY)

    init {
        lifecycleOwner.lifecycle.addObserver(EventObserver(this, 2))
    }

    /**
     * The && chains short-circuit, so with the config disabled or permission missing the network
     * is never queried.
     */
    protected val isReady: Boolean get() = isPermitted() && isNetworkConnected()

    protected fun isPermitted(): Boolean {
        SdkManager.getInstance()
        return config.isEnabled() && PermissionChecker.isPermitted(context)
    }

    protected fun isNetworkConnected(): Boolean {
        // A thrown lookup or no active network yields false; only a connected network gives true.
        return runCatching {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.activeNetworkInfo?.isConnected
        }.getOrNull() == true
    }

    protected fun logSkipped(message: String) = log("$message not execute because has called cancel()")

    protected fun log(message: String) {
        // The log tag is the runtime subclass name; messages start with tag, which is the
        // activity's class name unless changed.
        Log.d(this::class.java.simpleName, "$tag: $message")
    }
}
