// Stands in for the catch operator's action in kotlinx.coroutines' flow as R8 left it.
package app.errors

import app.flow.DataCollector

interface FlowErrorHandler {
    suspend fun handle(collector: DataCollector, error: Throwable)
}
