// Stands in for a lambda of the AzAds ad module's native-ad view model: a loaded ad is handed back to the slot as ready to show.
package app.ads4

import app.ads.ApNativeAd
import app.ads.state.ReadyState

class IdSelectCallback(val viewModel: NativeAdController, val kind: Int) : (ApNativeAd) -> Unit {
    override fun invoke(nativeAd: ApNativeAd) = viewModel.requestAds(ReadyState(nativeAd))
}
