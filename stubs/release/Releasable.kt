// Stands in for an R8-merged library interface with one release() call that TaskRunnable's kind 8 runs.
package release

interface Releasable {
    fun release()
}
