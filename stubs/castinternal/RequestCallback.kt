// Stands in for the Cast SDK's internal request-tracker callback (RemoteMediaClient internals, R8-shrunk shape).
package castinternal

import settingsv3.JsonTransformV3

interface RequestCallback {
    fun onRequestReplaced(url: String?, status: Long, code: Long, elapsedRealtimeMs: Long)

    fun onRequestCompleted(url: String?, status: Long, code: Int, elapsedRealtimeMs: JsonTransformV3?, totalElapsedTimeMs: Long, finishedTimeMs: Long)
}
