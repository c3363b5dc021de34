// Stands in for the AzAds ad module's base splash-ad adapter (network adapters such as Mintegral's extend it): it keeps its config, request, activity and the loaded ad's wrapper, which stays null as no ad ever loads.
package adapters

import adconfig.AdConfig
import adconfig.AdRequest
import android.app.Activity
import android.content.Context

abstract class AdAdapter(val adConfig: AdConfig, val adRequest: AdRequest) {
    class Wrapper(val ad: Any?)

    lateinit var activity: Activity
    var wrapper: Wrapper? = null

    abstract fun showSplash(context: Context)
}
