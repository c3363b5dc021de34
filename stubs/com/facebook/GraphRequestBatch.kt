// Stands in for the Facebook SDK's GraphRequestBatch: a list of requests with an id (the SDK is a service not rebuilt here).
package com.facebook

import java.util.AbstractList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Unlike the SDK's batch, adding or removing requests here throws UnsupportedOperationException.
 */
class GraphRequestBatch(vararg requests: GraphRequest) : AbstractList<GraphRequest>() {
    private val requests = requests.toList()
    val id: String = counter.incrementAndGet().toString()

    override val size: Int get() = requests.size
    override fun get(index: Int): GraphRequest = requests[index]

    companion object {
        private val counter = AtomicInteger()
    }
}
