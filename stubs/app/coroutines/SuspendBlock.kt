// Stands in for Kotlin's SuspendLambda as the merged flow operators hold it: a suspending transform of one value.
package app.coroutines

interface SuspendBlock {
    suspend fun invoke(value: Any?): Any?
}
