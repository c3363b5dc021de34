// Stands in for the Facebook SDK's GraphRequestAsyncTask as R8 named it (w_2): runs a batch's requests on an executor, each sent as GraphRequest's stand-in sends it.
package com.facebook

import java.util.concurrent.Executor

class w_2(private val batch: x_2) {
    fun executeOnExecutor(executor: Executor): w_2 {
        executor.execute {
            for (request in batch.requests) {
                (request as? GraphRequest)?.executeAsync()
            }
        }
        return this
    }
}
