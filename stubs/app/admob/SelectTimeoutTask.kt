// Stands in for kotlinx.coroutines' onTimeout runnable as R8 left it: when the time is up, the select takes the timeout clause.
package app.admob

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectInstance

@OptIn(InternalCoroutinesApi::class)
class SelectTimeoutTask(private val select: SelectInstance<*>, private val clause: Any) : Runnable {
    override fun run() {
        select.trySelect(clause, Unit)
    }
}
