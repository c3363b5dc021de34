/*
 * Holds one FirebaseAnalytics instance: it reuses the one in z8.a_2.a or creates it under the lock
 * z8.a_2.b. logEvent forwards event names through it with a null first argument.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics

import com.google.firebase.FirebaseApp

object FirebaseLogger {

    val firebaseAnalytics: FirebaseAnalytics

    init {
        // Lazily creates the shared analytics instance once, guarded by the holder's lock.
        if (z8.a_2.a == null) {
            synchronized(z8.a_2.b) {
                if (z8.a_2.a == null) {
                    val app = FirebaseApp.getInstance()
                    app.checkNotDeleted()
                    z8.a_2.a = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        firebaseAnalytics = z8.a_2.a!!
    }

    fun logEvent(event: String) {
        firebaseAnalytics.a(null, event)
    }

}
