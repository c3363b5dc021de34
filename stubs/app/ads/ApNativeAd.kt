// Stand-in for the AzAds ad module's native ad wrapper (ApNativeAd); no ad ever loads, so it holds nothing.
package app.ads

open class ApNativeAd
