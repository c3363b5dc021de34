/*
 * Pointer position for Gson, with integer x and y plus a time string written under Time.
 */
package com.utility.remoteservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class PositionParam(

    @SerializedName("x")
    private val x: Int,

    @SerializedName("y")
    private val y: Int,

    @SerializedName("Time")
    private val time: String

) : Serializable
