// Stand-in for the AzAds ad module's native-ad manager of one placement (not rebuilt here): it keeps the views and callbacks it is given, and no native ad ever loads, so the views stay as they are.
package app.ads.manager

import android.app.Activity
import android.widget.FrameLayout
import app.ads.callback.AdCallbackAdapter
import app.ads.display.NativeAdDisplayState
import app.ads.nativead.NativeAdHolder
import app.ads.state.AdState
import com.facebook.shimmer.ShimmerFrameLayout

class NativeAdManager(val activity: Activity, val placementProvider: () -> Any?) {
    var contentView: FrameLayout? = null
    var shimmerView: ShimmerFrameLayout? = null
    var adTag: String? = null
    var state: AdState = AdState.NO
    val callbacks = mutableListOf<AdCallbackAdapter>()
    // The native ad this manager holds: none ever loads.
    var nativeAd: NativeAdHolder? = null
    var displayState: NativeAdDisplayState? = null

    fun setNativeContentView(view: FrameLayout) {
        contentView = view
    }

    fun setShimmerLayoutView(view: ShimmerFrameLayout) {
        shimmerView = view
    }

    fun setTag(id: String) {
        adTag = id
    }

    fun updateState(newState: AdState) {
        state = newState
    }

    fun updateAdState(newState: NativeAdDisplayState) {
        displayState = newState
    }

    fun addAdCallback(callback: AdCallbackAdapter) {
        callbacks.add(callback)
    }

    fun release() {
        contentView = null
        shimmerView = null
    }
}
