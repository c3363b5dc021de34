// Stands in for the AzAds ad module's ad callback (AzAdCallback): load, show and close events of its ads; every event is a no-op unless overridden.
package app.ads

import admodel.ApInterstitialAd
import app.ads.model.AdError

abstract class BaseAdListener {
    open fun onAdFailedToLoad(error: AdError) {}

    open fun onAdOpened() {}

    open fun onInterstitialLoaded(ad: ApInterstitialAd) {}

    open fun onNativeAdLoaded(nativeAd: ApNativeAd) {}

    open fun onNativeAdLoadedNext(nativeAd: ApNativeAd) {}

    open fun onAdFailedToShow(error: AdError) {}

    open fun onAdClosed() {}

    open fun onNextAction() {}
}
