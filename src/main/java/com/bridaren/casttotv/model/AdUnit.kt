/*
 * Gson-mapped ad unit entry: an enable flag and the ad unit string.
 */
package com.bridaren.casttotv.model

import com.google.gson.annotations.SerializedName

data class AdUnit(
    @SerializedName("enable_ad") val enableAd: Boolean,
    @SerializedName("adunit") val adunit: String,
)
