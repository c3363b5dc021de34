// Stands in for an R8-merged library type whose one used member is onComplete().
package completion

interface CompletionTarget {
    fun onComplete()
}
