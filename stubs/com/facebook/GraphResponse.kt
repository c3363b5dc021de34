// Stands in for the Facebook SDK's GraphResponse: the request, its connection, and the raw text, object, array or error of the reply (the SDK is a service not rebuilt here).
package com.facebook

import java.net.HttpURLConnection
import org.json.JSONArray
import org.json.JSONObject

class GraphResponse(
    val request: GraphRequest,
    val connection: HttpURLConnection?,
    val rawResponse: String?,
    val jsonObject: JSONObject?,
    val jsonArray: JSONArray?,
    val error: FacebookRequestError?
) {
    constructor(request: GraphRequest, connection: HttpURLConnection?, rawResponse: String?, graphObject: JSONObject?) :
        this(request, connection, rawResponse, graphObject, null, null)

    constructor(request: GraphRequest, connection: HttpURLConnection?, rawResponse: String?, graphObjects: JSONArray?, error: FacebookRequestError?) :
        this(request, connection, rawResponse, null, graphObjects, error)

    constructor(request: GraphRequest, connection: HttpURLConnection?, error: FacebookRequestError) :
        this(request, connection, null, null, null, error)

    /**
     * A connection whose response code cannot be read throws IOException here; the SDK catches it.
     */
    override fun toString(): String = "{Response: responseCode: ${connection?.responseCode ?: 200}, graphObject: $jsonObject, error: $error}"
}
