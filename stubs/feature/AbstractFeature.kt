// Stands in for an R8-merged library type that holds the scheduler its work is handed to (TaskRunnable's kind 12).
package feature

open class AbstractFeature(val scheduler: Any?)
