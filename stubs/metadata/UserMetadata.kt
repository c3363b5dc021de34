// Stands in for Firebase Crashlytics' UserMetadata (the user id reference, its metadata file writer, its session id, its rollouts
// and its worker queue); Crashlytics is not rebuilt, so nothing is written.
package metadata

import state.RolloutsStateHolder
import workers.CrashlyticsWorkers
import java.util.concurrent.atomic.AtomicMarkableReference

class UserMetadata(val dispatcher: Any, val sessionId: String? = null) {
    val userIdRef: Any = AtomicMarkableReference<String?>(null, false)
    val rolloutsStateHolder: Any = RolloutsStateHolder()
    val workers: Any = CrashlyticsWorkers()
}
