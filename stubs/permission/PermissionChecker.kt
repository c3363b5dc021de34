// Stand-in for the AzAds ad module's permission check before an ad controller runs (not rebuilt): permitted.
package permission

import android.content.Context

object PermissionChecker {
    @JvmStatic
    fun isPermitted(context: Context): Boolean = true
}
