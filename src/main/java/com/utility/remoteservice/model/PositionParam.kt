package com.utility.remoteservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Time is sent as a string, not a number.
 */
class PositionParam(

    @JsonName("x")
    private val x: Int,

    @JsonName("y")
    private val y: Int,

    @JsonName("Time")
    private val Time: String

) : Serializable
