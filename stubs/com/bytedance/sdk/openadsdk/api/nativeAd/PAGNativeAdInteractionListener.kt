// Stands in for the Pangle SDK's native-ad interaction listener (an ad network, not rebuilt).
package com.bytedance.sdk.openadsdk.api.nativeAd

interface PAGNativeAdInteractionListener {
    fun onAdShowed()

    fun onAdClicked()

    fun onAdDismissed()
}
