// Stands in for the Facebook SDK's FacebookSdk: the application context (the running application, which the SDK's init provider hands it) and the app id, which this build has none of (the SDK is a service not rebuilt here).
package com.facebook

import android.app.ActivityThread
import android.content.Context

object FacebookSdk {
    /**
     * Unlike the SDK, this never checks that the SDK was initialized first.
     */
    @JvmStatic
    fun getApplicationContext(): Context = ActivityThread.currentApplication()

    @JvmStatic
    fun getApplicationId(): String? = null
}
