/*
 * Gson-mapped ad settings: a global switch, three native slot configs and a list of ad units, plus
 * a fallback instance.
 */
package com.bridaren.casttotv.model

import com.google.gson.annotations.SerializedName

data class AdsConfig(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("native_home_all_1") val nativeHomeAll1: NativeAdConfig,
    @SerializedName("native_home_all_2") val nativeHomeAll2: NativeAdConfig,
    @SerializedName("native_remote_tv") val nativeRemoteTv: NativeAdConfig,

    @SerializedName("list_ads") val listAds: List<AdUnit>,
) {
    companion object {
        /**
         * The fallback: everything enabled, each native slot given its own string value, and one
         * ad unit in the list.
         */
        @JvmField val DEFAULT = AdsConfig(
            true,
            NativeAdConfig(true, "small_cta_bottom"),
            NativeAdConfig(true, "small_cta_right"),
            NativeAdConfig(true, "small_cta_top"),
            listOf(
                AdUnit(true, "YOUR_ADS_CONFIG_AD_UNIT_ID")
            ),
        )
    }
}
