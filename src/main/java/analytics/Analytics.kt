package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics used by the in-app update; null until the splash sets it.
 */
object Analytics {
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
}
