// Stands in for the Play Billing library's internal logger and result reader as R8 named them (a = the billing result of an intent, c = log a warning).
package com.google.android.gms.internal.play_billing

import android.content.Intent
import android.util.Log

object o_2 {
    class Result(@JvmField val b: Int)

    @JvmStatic
    fun a(tag: String, intent: Intent?): Result = Result(intent?.extras?.getInt("RESPONSE_CODE", 6) ?: 6)

    @JvmStatic
    fun c(tag: String, message: String) {
        Log.w(tag, message)
    }
}
