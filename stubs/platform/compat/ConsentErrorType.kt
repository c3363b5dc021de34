// Stands in for an R8-merged type (named like UMP's consent error type) whose execute() TaskRunnable's kind 2 runs.
package platform.compat

interface ConsentErrorType {
    fun execute()
}
