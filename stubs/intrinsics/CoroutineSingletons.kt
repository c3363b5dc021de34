// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons (internal): the suspension marker.
package intrinsics

object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
