// Stands in for the Facebook SDK's on-device models (ModelManager, its tasks); no model is ever downloaded, so nothing is predicted.
package ml

enum class ModelTask { MTML_APP_EVENT_PREDICTION }

object Models {
    @JvmStatic
    fun predict(task: ModelTask, dense: Array<FloatArray>, texts: Array<String?>): Array<String>? = null
}
