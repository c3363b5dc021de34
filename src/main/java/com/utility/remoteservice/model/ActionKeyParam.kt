/*
 * Holds the parameters of a key command for Gson: the command, key data, an option flag and the
 * remote type. Gson writes them under the capitalised names Cmd, DataOfCmd, Option and
 * TypeOfRemote.
 */
package com.utility.remoteservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ActionKeyParam(

    @SerializedName("Cmd")
    private val cmd: String,

    @SerializedName("DataOfCmd")
    private val key: String,

    @SerializedName("Option")
    private val option: Boolean,

    @SerializedName("TypeOfRemote")
    private val typeRemote: String

) : Serializable
