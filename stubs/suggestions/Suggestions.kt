// Stands in for the Facebook SDK's suggested-events pieces (FeatureExtractor, PredictionHistoryManager, ViewOnClickListener); no model is ever downloaded, so no feature is extracted.
package suggestions

import org.json.JSONObject

object Features {
    @JvmStatic
    fun denseFeatures(appName: String, viewTree: JSONObject): FloatArray? = null

    @JvmStatic
    fun textFeature(buttonText: String, activityName: String, appName: String): String = "$buttonText | $activityName, $appName"

    @JvmStatic
    fun processPrediction(predictedEvent: String, buttonText: String, dense: FloatArray) {}
}

object PredictionHistory {
    private val history = HashMap<String, String>()

    @JvmStatic
    fun add(pathId: String, predictedEvent: String) {
        history[pathId] = predictedEvent
    }
}

class ViewClickTracker(val activityName: String) {
    companion object {
        @JvmField
        val viewsTracked: MutableSet<Int> = HashSet()
    }
}
