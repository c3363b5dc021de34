// Stand-in for the Facebook SDK's FacebookSdk.sdkInitialize as R8 named it (o_2.k): nothing to start, as the SDK is not rebuilt.
package com.facebook

import android.content.Context

object o_2 {
    @JvmStatic
    fun k(context: Context) {
    }
}
