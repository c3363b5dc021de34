// Stand-in for the Facebook SDK's FacebookSdk as R8 named it (o_2.k = sdkInitialize: nothing to start, as the SDK is not rebuilt; o_2.a = getApplicationContext).
package com.facebook

import android.content.Context

object o_2 {
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun k(context: Context) {
    }
}
