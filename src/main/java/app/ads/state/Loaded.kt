/*
 * Android native-ad state that carries a loaded ad in its holder.
 */
package app.ads.state

import app.ads.nativead.NativeAdHolder

data class Loaded(
    val adNative: NativeAdHolder
) : NativeAdState()
