// Stands in for the AzAds ad module's ad config: the high-floor banner unit (none) and the ad request it carries.
package adconfig

class AdConfig {
    @JvmField var highFloorAdUnitId: String? = null
    @JvmField var request: Any? = null
}
