// Stand-in for androidx.privacysandbox.ads' internal AdServicesInfo.adServicesVersion(): the AdServices extension version on API 33 and up (SdkExtensions.AD_SERVICES).
package adservices

import android.os.Build
import android.os.ext.SdkExtensions

object AdServicesVersionT {
    fun version(): Int = if (Build.VERSION.SDK_INT >= 33) SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) else 0
}
