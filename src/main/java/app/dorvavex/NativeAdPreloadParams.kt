/*
 * Ad unit ids and layout id that a preload queue passes to each load.
 */
package app.dorvavex

data class NativeAdPreloadParams(
    val adUnitIds: List<Any?>,
    val layoutId: Int
)
