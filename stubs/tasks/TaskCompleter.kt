// Stands in for Google's transport runtime completion callback (TransportScheduleCallback.onSchedule).
package tasks

fun interface TaskCompleter {
    fun complete(error: Exception?)
}
