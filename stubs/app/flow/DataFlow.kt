// Stands in for kotlinx.coroutines' Flow, FlowCollector, the catch operator's catchImpl and the transform collector as R8 left
// them untyped (DataFlow, DataCollector, FlowErrors.catchErrors, TransformCollector).
package app.flow

import app.coroutines.SuspendBlock

interface DataFlow {
    suspend fun collect(collector: DataCollector)
}

interface DataCollector {
    suspend fun emit(value: Any?)
}

object FlowErrors {
    /** Collects [flow] into [collector] and returns what it threw, or null. */
    @JvmStatic
    suspend fun catchErrors(flow: DataFlow, collector: DataCollector): Throwable? {
        // Returns even the collector's own and cancellation errors, which catchImpl rethrows.
        return try {
            flow.collect(collector)
            null
        } catch (e: Throwable) {
            e
        }
    }
}

/** Emits each value through [block] into [collector]. */
class TransformCollector(private val collector: DataCollector, private val block: SuspendBlock) : DataCollector {
    override suspend fun emit(value: Any?) {
        collector.emit(block.invoke(value))
    }
}
