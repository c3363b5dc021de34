package app.connection

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession

/**
 * Looks up the app's current Cast session; null when no receiver is chosen, or when the Cast
 * framework cannot start (no Cast options or no Google Play services), so callers take the
 * not-connected path.
 */
object ConnectionHelper {

    fun getSession(context: Context): CastSession? =
        try {
            CastContext.getSharedInstance(context).sessionManager.currentCastSession
        } catch (e: IllegalStateException) {
            null
        }

    /**
     * Gives the same result as getSession: the session itself, or null.
     */
    fun getConnectionStatus(context: Context): CastSession? = getSession(context)
}
