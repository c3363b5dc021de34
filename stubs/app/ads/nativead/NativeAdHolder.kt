// Stand-in for the AzAds ad module's native ad holder kept in the Ready/Loaded states; no ad ever loads, so it holds nothing.
package app.ads.nativead

open class NativeAdHolder
