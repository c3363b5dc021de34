// Stand-in for the AzAds ad module's ad-controller config: the on/off switch that ConnectionAwareController reads.
package app.network

interface ControllerConfig {
    fun isEnabled(): Boolean
}
