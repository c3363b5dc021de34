// Stands in for the Mobile Ads SDK's internal background executor (the SDK is a service not rebuilt here).
package com.google.android.gms.internal.ads

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AdExecutors {
    @JvmField
    val executor: Executor = Executors.newCachedThreadPool()
}
