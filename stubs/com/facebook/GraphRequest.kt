// Stands in for the Facebook SDK's GraphRequest: the token it was made with, its path, object and callback; a POST request made with newPostRequest and sent with executeAsync answers on the main looper with a connection error, as with no network (the SDK is a service not rebuilt here).
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import java.io.IOException
import org.json.JSONObject

class GraphRequest(
    val accessToken: AccessToken? = null,
    val graphPath: String? = null,
    val graphObject: JSONObject? = null,
    val callback: Callback? = null
) {
    /** The request's parameters and method when made with them; the stand-in sends nothing. */
    var parameters: Bundle? = null
    var httpMethod: HttpMethod? = null

    constructor(
        accessToken: AccessToken?,
        graphPath: String?,
        parameters: Bundle?,
        httpMethod: HttpMethod?,
        callback: Callback?
    ) : this(accessToken, graphPath, null, callback) {
        this.parameters = parameters
        this.httpMethod = httpMethod
    }

    /** A file or content resource sent as a request parameter, with its MIME type. */
    class ParcelableResourceWithMimeType<RESOURCE : Parcelable>(
        val resource: RESOURCE,
        val mimeType: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = Parcelable.CONTENTS_FILE_DESCRIPTOR

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(mimeType)
            out.writeParcelable(resource, flags)
        }
    }

    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }

    /**
     * Returns nothing, while the SDK returns the GraphRequestAsyncTask it started; every call here
     * fails.
     */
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
