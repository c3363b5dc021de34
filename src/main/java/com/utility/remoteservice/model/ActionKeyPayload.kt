/*
 * Pairs a method name with key parameters; toString creates a fresh Gson and returns JSON with
 * method and params, the params nested as an object.
 */
package com.utility.remoteservice.model

import com.google.gson.Gson

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ActionKeyPayload(

    @SerializedName("method")
    private val method: String,

    @SerializedName("params")
    private val params: ActionKeyParam

) : Serializable {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
