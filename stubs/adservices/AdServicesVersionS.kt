// Stand-in for androidx.privacysandbox.ads' internal AdServicesInfo.extServicesVersionS() (newer than the served 1.0.0-beta05): the S extension version on API 31-32.
package adservices

import android.os.Build
import android.os.ext.SdkExtensions

object AdServicesVersionS {
    fun version(): Int = if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S) else 0
}
