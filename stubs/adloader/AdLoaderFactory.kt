// Stands in for the ad SDK's internal banner-loader factory (R8's gms.internal.ads code, not rebuilt): it builds a loader whose banner holds no ad, as with no network.
package adloader

import android.os.Bundle
import bannerads.BannerAd
import java.util.function.Supplier

class AdLoaderFactory(@JvmField val adConfig: Any?) {

    class BuiltLoader(@JvmField val loader: Supplier<Any?>)

    fun buildLoader(
        config: Any?, context: Any?, format: String, size: Any?, listener: Any?,
        count: Int, request: Any?, extras: Bundle, options: Any?
    ): BuiltLoader = BuiltLoader { BannerAd(format) }
}
