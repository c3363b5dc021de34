/*
 * Native ad display state: an ad in its holder is ready to show.
 */
package app.ads.state

import app.ads.display.NativeAdDisplayState
import app.ads.nativead.NativeAdHolder

data class Ready(
    val nativeAd: NativeAdHolder
) : NativeAdDisplayState()
