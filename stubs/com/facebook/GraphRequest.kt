// Stands in for the Facebook SDK's GraphRequest: the token it was made with, its path, object and callback; a POST request made with newPostRequest and sent with executeAsync answers on the main looper with a connection error, as with no network (the SDK is a service not rebuilt here).
package com.facebook

import android.os.Handler
import android.os.Looper
import java.io.IOException
import org.json.JSONObject

class GraphRequest(
    val accessToken: AccessToken? = null,
    val graphPath: String? = null,
    val graphObject: JSONObject? = null,
    val callback: Callback? = null
) {
    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }

    fun executeAsync() {
        Handler(Looper.getMainLooper()).post {
            callback?.onCompleted(GraphResponse(this, null, FacebookRequestError(IOException("No network"))))
        }
    }

    companion object {
        @JvmStatic
        fun newPostRequest(accessToken: AccessToken?, graphPath: String?, graphObject: JSONObject?, callback: Callback?): GraphRequest =
            GraphRequest(accessToken, graphPath, graphObject, callback)
    }
}
