/*
 * Reacts to each SplashState passed to it and moves the splash activity on once that state is
 * SplashCompleted. Each invoke builds a fresh copy through create, which stores the incoming state
 * in state before invokeSuspend reads it.
 */
package splash

import com.bridaren.casttotv.presentation.ui.splash.SplashActivity
import kotlin.coroutines.Continuation
import intrinsics.CoroutineSingletons
import kotlin.jvm.functions.Function2
import app.coroutines.LambdaContinuation
import splashmodel.SplashCompleted
import splashmodel.SplashState

class ProgressStateCoroutine(val activity: SplashActivity, completion: Continuation<*>?) : LambdaContinuation(2, completion as Continuation<Any?>?), Function2<SplashState, Continuation<*>, Any?> {

    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = ProgressStateCoroutine(activity, completion)
        coroutine.state = value
        return coroutine
    }

    override fun invoke(p1: SplashState, p2: Continuation<*>): Any? {
        return (create(p1, p2) as ProgressStateCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        CoroutineSingletons.COROUTINE_SUSPENDED
        com.facebook.applinks.b.k(result)
        // Any other state is ignored. The body never suspends, so it returns Unit at once for
        // every state.
        if (state == SplashCompleted.INSTANCE) {
            activity.navigateNext()
        }
        return Unit
    }
}
