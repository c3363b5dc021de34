// Stands in for the AzAds ad module's banner request command (BannerAdParam.Request).
package scope

enum class BannerCommand { REQUEST }
