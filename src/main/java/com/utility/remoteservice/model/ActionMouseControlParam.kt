/*
 * Holds the parameters of a mouse command for Gson: a command, a nested Position object and the
 * remote type, under Cmd, Position and TypeOfRemote.
 */
package com.utility.remoteservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ActionMouseControlParam(

    @SerializedName("Cmd")
    private val cmd: String,

    @SerializedName("Position")
    private val position: PositionParam,

    @SerializedName("TypeOfRemote")
    private val typeRemote: String

) : Serializable
