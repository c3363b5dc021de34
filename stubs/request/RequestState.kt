// Stands in for Firebase Crashlytics' UserMetadata.SerializeableKeysMap as R8 merged it: the queued write, the marked keys map, the
// UserMetadata it writes through and whether the keys are internal; Crashlytics is not rebuilt.
package request

class RequestState(
    val pendingWrite: Any?,
    val pendingMap: Any?,
    val writeTarget: Any?,
    val isInternal: Boolean
)
