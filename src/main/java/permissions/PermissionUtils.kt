package permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import h3.MediaPermissions

object PermissionUtils {
    /**
     * Whether every media read permission that the app asks for on this API level is granted.
     */
    @JvmStatic
    fun hasRequired(context: Context): Boolean {
        val permissions = when {
            Build.VERSION.SDK_INT >= 33 -> MediaPermissions.permissionsApi33
            Build.VERSION.SDK_INT >= 30 -> MediaPermissions.permissionsApi30
            else -> MediaPermissions.legacyPermissions
        }
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }
}
