package com.bridaren.casttotv.model

import com.google.gson.annotations.SerializedName

/**
 * One native ad slot of AdsConfig and AdsHomeConfig: whether it shows, and its layout name.
 */
data class NativeAdConfig(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("layout") val layout: String,
)
