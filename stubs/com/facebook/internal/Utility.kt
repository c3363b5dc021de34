// Stands in for the Facebook SDK's internal Utility: reading a stream to text, reading a property as JSON (text that is not JSON is wrapped under nonJSONPropertyKey) the data-processing options (none set) and the app's name (the SDK is a service not rebuilt here).
package com.facebook.internal

import android.content.Context
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

object Utility {
    @JvmStatic
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun readStreamToString(inputStream: InputStream?): String =
        inputStream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""

    @JvmStatic
    fun getStringPropertyAsJSON(jsonObject: JSONObject, key: String, nonJSONPropertyKey: String?): Any? {
        var value = jsonObject.opt(key)
        if (value is String) {
            value = JSONTokener(value).nextValue()
        }
        if (value != null && value !is JSONObject && value !is JSONArray) {
            if (nonJSONPropertyKey == null) throw org.json.JSONException("Got an unexpected non-JSON object.")
            return JSONObject().put(nonJSONPropertyKey, value)
        }
        return value
    }

    /**
     * Always null here; the SDK reads the stored options.
     */
    @JvmStatic
    val dataProcessingOptions: JSONObject? = null
}
