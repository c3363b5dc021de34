/*
 * Turns an index into a view or ad controller for SearchDeviceFragment. Indexes 0 and 1 give the
 * lower native container and shimmer, and 4 and 5 give the top ones. Indexes 2 and 3 build
 * AdLifecycleControllers for two placements, each handed providers for its own container and
 * shimmer.
 */
package app.searchdevice.ui

import app.ads3.AdLifecycleController
import app.ads3.AdPlacement
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.bridaren.casttotv.presentation.ui.search_device.SearchDeviceFragment

class NativeAdViewProvider(
    val fragment: SearchDeviceFragment,
    val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.binding.flNativeAd
            1 -> fragment.binding.includeShimmer.secondShimmer
            // The controller gets providers rather than views, so binding is read only when it
            // invokes them.
            2 -> AdLifecycleController(
                fragment.hostActivity,
                AdPlacement.NATIVE_HOME_ALL_1,
                fragment,
                NativeAdViewProvider(fragment, 0) as () -> FrameLayout,
                NativeAdViewProvider(fragment, 1) as () -> ShimmerFrameLayout
            )

            3 -> AdLifecycleController(
                fragment.hostActivity,
                AdPlacement.NATIVE_HOME_ALL_2,
                fragment,
                NativeAdViewProvider(fragment, 4) as () -> FrameLayout,
                NativeAdViewProvider(fragment, 5) as () -> ShimmerFrameLayout
            )

            // Every index other than 0 to 4 falls to the top shimmer, including negative ones.
            4 -> fragment.binding.flNativeAdTop
            else -> fragment.binding.includeShimmerTop.secondShimmer
        }
    }
}
