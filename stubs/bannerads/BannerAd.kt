// Stands in for the ad SDK's banner object (not rebuilt): it names its format and holds no ad.
package bannerads

class BannerAd(@JvmField val format: String)
