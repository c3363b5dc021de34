// Stands in for the Facebook SDK's codeless ViewHierarchy bounds helper (not rebuilt): a view's screen position and size as JSON.
package viewgeometry

import org.json.JSONObject

object ViewJson {
    @JvmStatic
    fun bounds(left: Int, top: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("left", left).put("top", top).put("width", width).put("height", height)
}
