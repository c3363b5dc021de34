// Stands in for the AzAds ad module's banner load callback (a lambda of its banner helper): a loaded banner becomes the ready state, a failed load hides the banner.
package app.ads.banner

import app.adcallback.AdCallback
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import state.BannerHiddenState
import state.BannerReadyState

class BannerLoadCallback(val manager: BannerAdManager, val kind: Int) : AdCallback() {
    override fun onBannerLoaded(adView: BaseAdView) {
        manager.adView = adView
        manager.stateHolder.value = BannerReadyState(adView)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.logInfo("onAdFailedToLoad: ${error.message}")
        manager.stateHolder.value = BannerHiddenState
    }
}
