/*
 * Serves as the base for suspend-function state machines and keeps its own coroutine context
 * beside the completion it resumes. The suppressions let it extend the standard library's internal
 * continuation base. Subclasses inherit resumption from that base. releaseIntercepted hands any
 * intercepted wrapper back to the context's interceptor and then marks the slot completed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.CompletedContinuation
import kotlin.jvm.Transient

public abstract class ContextualContinuation(
    val coroutineContext: CoroutineContext?,
    completion: Continuation<Any?>?
) : BaseContinuationImpl(completion) {

    /**
     * Takes the context from the completion, so a null completion leaves the context null.
     */
    public constructor(completion: Continuation<Any?>?) : this(completion?.context, completion)

    override val context: CoroutineContext
        get() = coroutineContext!!

    @Transient
    var intercepted: Continuation<Any?>? = null

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            val context = this.context
            val interceptorKey = ContinuationInterceptor.Key
            // Fails when the context has no interceptor
            val interceptor = context[interceptorKey]!!

            // The interceptor that made the continuation releases it (a dispatcher detaches its
            // reusable continuation)
            interceptor.releaseInterceptedContinuation(intercepted)
        }
        // Marking the slot completed after releasing it stops the wrapper from being released
        // twice.
        this.intercepted = CompletedContinuation
    }
}
