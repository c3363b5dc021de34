package com.utility.remoteservice.model

import com.google.gson.Gson

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

class ActionMousePayload(

    @JsonName("method")
    private val method: String,

    @JsonName("params")
    private val params: ActionMouseControlParam

) : Serializable {
    /**
     * Produces the JSON body for sending, and builds a new Gson instance on each call.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
