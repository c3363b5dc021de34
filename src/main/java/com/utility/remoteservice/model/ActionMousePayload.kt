/*
 * Pairs a method name with mouse parameters; toString creates a new Gson each call and returns
 * JSON with method and nested params.
 */
package com.utility.remoteservice.model

import com.google.gson.Gson

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ActionMousePayload(

    @SerializedName("method")
    private val method: String,

    @SerializedName("params")
    private val params: ActionMouseControlParam

) : Serializable {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
