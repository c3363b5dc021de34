// Stand-in for the AzAds ad module's native-ad request base (NativeAdParam).
package app.ads.request

abstract class AdRequest
