// Stand-in for the AzAds ad module's static state: dev build flag and the running ad revenue total.
package util

object AdsState {
    @JvmField
    var variantDev = false

    @JvmField
    var currentTotalRevenue001Ad = 0f
}
