// Stand-in for the AzAds ad module's native-load callback (a lambda of its native helper): a loaded ad goes to the helper's select step, every event to the placement's listener.
package app.ads.callback

import app.ads.ApNativeAd
import app.ads.BaseAdListener
import app.ads.model.AdError

class NativeAdCallback(val onLoaded: (ApNativeAd) -> Unit, val kind: Int, val listener: BaseAdListener) : BaseAdListener() {
    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
        onLoaded(nativeAd)
        listener.onNativeAdLoaded(nativeAd)
    }

    override fun onAdFailedToLoad(error: AdError) {
        listener.onAdFailedToLoad(error)
    }
}
