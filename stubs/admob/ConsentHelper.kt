// Stand-in for the AzAds ad module's consent helper: whether UMP lets ads be requested.
package admob

import com.google.android.ump.ConsentInformation

object ConsentHelper {
    fun canRequestAds(consentInformation: ConsentInformation): Boolean = consentInformation.canRequestAds()
}
