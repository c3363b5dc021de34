// Stands in for the AzAds ad module's loaded-interstitial holder, ApInterstitialAd: the Google interstitial it holds, none as no ad ever loads.
package admodel

import com.google.android.gms.ads.interstitial.InterstitialAd

class ApInterstitialAd {
    var loadedAd: InterstitialAd? = null
}
