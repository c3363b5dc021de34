/*
 * A two-state suspend lambda that runs SplashActivity.runStartupTasks for its activity and
 * finishes with Unit once those tasks return. SplashFlowCoroutine starts it as one of the two jobs
 * it waits on before the update check.
 */
package splash

import com.bridaren.casttotv.presentation.ui.splash.SplashActivity
import kotlin.coroutines.Continuation
import intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2
import app.coroutines.LambdaContinuation

class SplashLaunchCoroutine(val activity: SplashActivity, completion: Continuation<*>?) : LambdaContinuation(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy keeps the same activity; the scope argument passed to create is not stored.
        return SplashLaunchCoroutine(activity, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return (create(p1, p2) as SplashLaunchCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Branch 0 sets label to 1 before the call, so if it suspends, the resume lands in branch 1
     * and the startup tasks do not start a second time. Any other label throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val resultValue: Any? = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                com.facebook.applinks.b.k(resultValue)
                label = 1
                if (SplashActivity.runStartupTasks(activity, this) == suspended) {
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
