package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics used by the in-app update; set when the update settings are first made.
 */
object Analytics {
    /**
     * Null until the update settings are first made, so readers must allow for null.
     */
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
}
