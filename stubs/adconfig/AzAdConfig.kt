// Stand-in for the AzAds ad module's AzAdConfig: the settings the application gives the ad module.
package adconfig

import android.app.Application

class AzAdConfig(val application: Application) {
    var isVariantDev = false
    var adUnit: Any? = null
    var splashAd: Any? = null
    var listDeviceTest: List<String> = emptyList()
}
