// Stand-in for the Facebook SDK's FacebookSdk as R8 named it (o_2.k = sdkInitialize: nothing to start, as the SDK is not rebuilt; o_2.a = getApplicationContext,
// the field o_2.a = INSTANCE, b = getApplicationId, d = getExecutor, e = getGraphApiVersion, l/m/n = three feature flags that ResultMapper's callbacks set).
package com.facebook

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object o_2 {
    @JvmField
    val a: o_2 = this

    @JvmField
    var l: Boolean = false

    @JvmField
    var m: Boolean = false

    @JvmField
    var n: Boolean = false

    private val executor: Executor by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun b(): String? = FacebookSdk.getApplicationId()

    @JvmStatic
    fun d(): Executor = executor

    /**
     * Fixed here; the SDK returns the configured or default Graph API version.
     */
    @JvmStatic
    fun e(): String = "v16.0"

    @JvmStatic
    fun k(context: Context) {
    }
}
