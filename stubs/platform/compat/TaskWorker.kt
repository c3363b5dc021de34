// Stands in for an R8-merged library type whose runTask() TaskRunnable's kind 0 runs.
package platform.compat

interface TaskWorker {
    fun runTask()
}
