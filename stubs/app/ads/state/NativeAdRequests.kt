// Stand-in for the AzAds ad module's native-ad requests (NativeAdParam): a first load, a refresh, or showing an ad that is ready; and the pending state of a shown ad.
package app.ads.state

import app.ads.ApNativeAd
import app.ads.request.AdRequest

sealed class LoadRequest : AdRequest()

object InitialLoad : LoadRequest()

object Refresh : LoadRequest()

class ReadyState(@JvmField val nativeAd: ApNativeAd) : AdRequest()

object PendingState : NativeAdState()
