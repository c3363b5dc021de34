/*
 * Runs PreloadCoroutine through CoroutineBuilders.withTimeoutOrNull with a limit of 30000 and
 * returns whatever that call yields. SplashFlowCoroutine starts it alongside SplashLaunchCoroutine
 * and waits for both.
 */
package splash

import kotlin.coroutines.Continuation
import intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import jobs.CoroutineBuilders
import kotlin.jvm.functions.Function2
import app.coroutines.LambdaContinuation

class TimeoutCoroutine(cp: Int, completion: Continuation<*>?) : LambdaContinuation(cp, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TimeoutCoroutine(2, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return (create(p1, p2) as TimeoutCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // getOrThrow rethrows a failure delivered on resume, so an exception from the timed call
        // surfaces here rather than being returned.
        var r: Any? = result.getOrThrow()

        when (this.label) {
            0 -> {
                com.facebook.applinks.b.k(r)
                val preload = PreloadCoroutine(2, null)
                label = 1

                // label is set to 1 first, so a resume after suspension enters branch 1 and
                // returns the delivered value without starting another preload. The limit is given
                // in milliseconds, which allows 30 seconds.
                r = CoroutineBuilders.withTimeoutOrNull(30000L, preload, this)
                if (r == suspended) {
                    return suspended
                }
            }
            1 -> {
                com.facebook.applinks.b.k(r)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return r
    }
}
