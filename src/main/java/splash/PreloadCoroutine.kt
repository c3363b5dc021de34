/*
 * A two-state suspend lambda that calls RemoteConfigFetcher.fetchConfig once and then completes
 * with Unit. TimeoutCoroutine creates it and runs it under a time limit.
 */
package splash

import kotlin.coroutines.Continuation
import intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2
import app.coroutines.LambdaContinuation
import app.settings.RemoteConfigFetcher

class PreloadCoroutine(cp: Int, completion: Continuation<*>?) : LambdaContinuation(cp, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * label records the resume point: 0 before the fetch starts and 1 after it has been requested.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PreloadCoroutine(2, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return (create(p1, p2) as PreloadCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val resultValue: Any? = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                com.facebook.applinks.b.k(resultValue)
                label = 1
                // label is set to 1 before the call, so if the fetch suspends, the later resume
                // enters branch 1 and finishes instead of fetching again.
                if ((RemoteConfigFetcher::fetchConfig as (Continuation<Unit>) -> Any?)(this) == suspended) {
                    return suspended
                }
            }
            1 -> {
                com.facebook.applinks.b.k(resultValue)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
