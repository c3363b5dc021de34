// Stands in for an R8-merged scheduler interface that TaskRunnable's kind 12 hands a runnable to.
package scheduling

interface TaskScheduler {
    fun schedule(runnable: Runnable)
}
