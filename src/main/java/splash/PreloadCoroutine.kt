package splash

import continuations.Continuation
import intrinsics.CoroutineSingletons
import jobs.BannerCommand
import kotlin.jvm.functions.Function2
import app.coroutines.SuspendLambda
import app.settings.RemoteConfigFetcher

/**
 * State machine that suspends on the remote config fetch. The first entry is label 0 and the
 * resume is label 1.
 */
class PreloadCoroutine(cp: Int, completion: Continuation<*>?) : SuspendLambda(cp, completion), Function2<BannerCommand, Continuation<*>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The parameter count is always 2 here, whatever value cp was given to this instance.
        return PreloadCoroutine(2, completion)
    }

    override fun invoke(p1: BannerCommand, p2: Continuation<*>): Any? {
        return (create(p1, p2) as PreloadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resultValue: Any? = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                com.facebook.applinks.b.k(resultValue)
                // The label is set before suspending, so the resume reaches branch 1 instead of
                // fetching again.
                label = 1
                if (RemoteConfigFetcher.INSTANCE.fetchConfig(this) == suspended) {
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
