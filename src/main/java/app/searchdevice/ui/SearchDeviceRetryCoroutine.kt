/*
 * Shows the searching layout for 15 seconds, then switches to the retry layout. When the retry
 * layout is visible, it shows the native container according to remote config, sets up and loads
 * the ad, and cancels the search job.
 */
package app.searchdevice.ui

import androidx.core.view.isVisible
import app.config.AdsEnableConfig
import app.config.RemoteConfigManager
import views.setVisible
import com.bridaren.casttotv.presentation.ui.search_device.SearchDeviceFragment
import kotlinx.coroutines.delay

suspend fun SearchDeviceFragment.searchDeviceRetry() {
    with(binding) {
        layoutSearching.setVisible(true)
        layoutRetry.setVisible(false)
    }
    // If the coroutine is cancelled during this wait, the searching layout stays shown and nothing
    // below runs.
    delay(15000)
    with(binding) {
        layoutSearching.setVisible(false)
        layoutRetry.setVisible(true)
    }
    if (binding.layoutRetry.isVisible) {
        val nativeHomeAll1Enable = RemoteConfigManager.getConfig().homeAds.nativeHomeAll1.enable && RemoteConfigManager.getConfig().homeAds.enable
        // All three flags must be true, for example nativeHomeAll1 and homeAds enabled but
        // ADS_ENABLE off hides the container.
        val shouldShowNative = nativeHomeAll1Enable && RemoteConfigManager.getConfig().isEnabled(AdsEnableConfig.ADS_ENABLE)
        binding.flNativeAd.isVisible = shouldShowNative
        nativeAdLazy.value.setupAdViews("native_search_device_empty")
        nativeAdLazy.value.loadAd()
        searchJob?.cancel()
    }
}
