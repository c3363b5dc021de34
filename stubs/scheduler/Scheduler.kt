// Stands in for Google's transport runtime executor (SafeLoggingExecutor); Firebase transports are not rebuilt.
package scheduler

interface Scheduler {
    fun execute(runnable: Runnable)
}
