/*
 * Gson-mapped home-screen ad settings: a global switch, four native slot configs and a list of ad
 * units, plus a fallback instance.
 */
package com.bridaren.casttotv.model

import com.google.gson.annotations.SerializedName

data class AdsHomeConfig(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("native_cast") val nativeCast: NativeAdConfig,
    @SerializedName("native_connected_empty") val nativeConnectedEmpty: NativeAdConfig,
    @SerializedName("native_cast_item") val nativeCastItem: NativeAdConfig,
    @SerializedName("native_cast_album") val nativeCastAlbum: NativeAdConfig,
    @SerializedName("list_ads") val listAds: List<AdUnit>,
) {
    companion object {
        /**
         * The fallback: everything enabled, and nativeConnectedEmpty and nativeCastAlbum share the
         * same string value "small_cta_right", with one ad unit in the list.
         */
        @JvmField val DEFAULT = AdsHomeConfig(
            true,
            NativeAdConfig(true, "small_cta_top"),
            NativeAdConfig(true, "small_cta_right"),
            NativeAdConfig(true, "small_cta_bottom"),
            NativeAdConfig(true, "small_cta_right"),
            listOf(
                AdUnit(true, "YOUR_ADS_HOME_CONFIG_AD_UNIT_ID")
            ),
        )
    }
}
