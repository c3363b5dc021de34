// Stands in for Firebase Crashlytics' CrashlyticsWorkers: the one queue that its disk writes run on; Crashlytics is not rebuilt.
package workers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CrashlyticsWorkers {
    val queue: ExecutorService = Executors.newSingleThreadExecutor()
}
