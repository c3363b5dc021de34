// Stands in for kotlinx.coroutines' TimeoutKt as compiled code calls it: withTimeoutOrNull with an explicit continuation.
package jobs

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

object CoroutineBuilders {
    /** Runs block for at most timeMillis; null on timeout. Returns the suspension marker or the result. */
    @Suppress("UNCHECKED_CAST")
    fun withTimeoutOrNull(timeMillis: Long, block: kotlin.jvm.functions.Function2<CoroutineScope, Continuation<*>, Any?>, continuation: Continuation<*>): Any? =
        suspend { kotlinx.coroutines.withTimeoutOrNull(timeMillis, block as Any as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
