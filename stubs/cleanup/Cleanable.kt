// Stands in for an R8-merged library interface with one clean() call that TaskRunnable's kind 11 runs.
package cleanup

interface Cleanable {
    fun clean()
}
