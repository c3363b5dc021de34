// Stands in for Firebase Analytics KTX's AnalyticsKt (R8 name z8.a_2): its private cached FirebaseAnalytics `a` and lock `b`.
package z8

import com.google.firebase.analytics.FirebaseAnalytics

object a_2 {
    @JvmField
    var a: FirebaseAnalytics? = null

    @JvmField
    val b = Any()
}
