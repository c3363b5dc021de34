// Stands in for R8's merged Kotlin helper class (ResultKt.throwOnFailure as k, ResultKt.createFailure as b) that compiled suspend lambdas call.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.facebook.applinks

object b {
    /** Throws the failure a coroutine was resumed with; any other result passes. */
    @JvmStatic
    fun k(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
        if (result is Result.Failure) throw result.exception
    }

    /** Wraps a caught failure as a coroutine result. */
    @JvmStatic
    fun b(exception: Throwable): Any = Result.failure<Any?>(exception)
}
