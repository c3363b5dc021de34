package app.connection

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession

/**
 * Looks up the app's current Cast session; null when no receiver is chosen.
 */
object ConnectionHelper {

    fun getSession(context: Context): CastSession? =
        CastContext.getSharedInstance(context).sessionManager.currentCastSession

    fun getConnectionStatus(context: Context): CastSession? = getSession(context)
}
