/*
 * Adds a function arity to the contextual continuation, so one object serves as both a suspend
 * lambda and its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class LambdaContinuation(final override val arity: Int, completion: Continuation<Any?>?) : ContextualContinuation(completion), FunctionBase<Any?> {
    /**
     * Without a completion, the object is printed through reflection as a lambda.
     */
    final override fun toString(): String =
        if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            // Otherwise, delegate implementation to BaseContinuationImpl
            super.toString()
        }
}
