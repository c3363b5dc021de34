// Stands in for Kotlin's SequenceScope as R8 left it (a = yield, b = yieldAll), without the restricted suspension that keeps a plain suspend function from feeding the real one.
package Na

abstract class g_2 {
    abstract suspend fun a(value: Any?)

    abstract suspend fun b(sequence: Sequence<Any?>)
}
