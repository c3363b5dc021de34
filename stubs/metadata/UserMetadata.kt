// Stands in for Firebase Crashlytics' UserMetadata (the user id reference and its metadata file writer); Crashlytics is not rebuilt, so nothing is written.
package metadata

import java.util.concurrent.atomic.AtomicMarkableReference

class UserMetadata(val dispatcher: Any) {
    val userIdRef: Any = AtomicMarkableReference<String?>(null, false)
}
