package com.utility.remoteservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Inner params of a key command. The annotated names are the wire keys, so renaming the properties
 * leaves the wire format unchanged.
 */
class ActionKeyParam(

    @JsonName("Cmd")
    private val cmd: String,

    @JsonName("DataOfCmd")
    private val key: String,

    @JsonName("Option")
    private val option: Boolean,

    @JsonName("TypeOfRemote")
    private val typeRemote: String

) : Serializable
