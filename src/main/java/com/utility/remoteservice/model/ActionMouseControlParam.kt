package com.utility.remoteservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Pointer command params. The position is nested as its own object under Position.
 */
class ActionMouseControlParam(

    @JsonName("Cmd")
    private val cmd: String,

    @JsonName("Position")
    private val Position: PositionParam,

    @JsonName("TypeOfRemote")
    private val typeRemote: String

) : Serializable
