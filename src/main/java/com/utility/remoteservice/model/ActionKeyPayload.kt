package com.utility.remoteservice.model

import com.google.gson.Gson

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

class ActionKeyPayload(

    @JsonName("method")
    private val method: String,

    @JsonName("params")
    private val params: ActionKeyParam

) : Serializable {
    /**
     * Serializes this payload to JSON, creating a new Gson instance on every call.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
