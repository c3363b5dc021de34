// Stands in for Play services' package-manager wrapper (Wrappers.packageManager): package info by flags and name.
package app.pm

import android.content.Context
import android.content.pm.PackageInfo

class PackageManagers(val context: Context) {
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo = context.packageManager.getPackageInfo(packageName, flags)

    companion object {
        @JvmStatic
        fun from(context: Context): PackageManagers? = PackageManagers(context)
    }
}
