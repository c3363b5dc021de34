package app.coroutines.select

import app.admob.SelectTimeoutTask
import kotlinx.coroutines.delay

object RegisterClauseRef : (Any, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(clause: Any, select: SelectInstance<*>, param: Any?) {
        // A timeout clause registered through this function; any other clause type throws a
        // ClassCastException here.
        if ((clause as TimeoutClause).timeMillis <= 0) {
            // A non-positive timeout completes the clause while it is being registered.
            (select as SelectImplementation<*>).registrationResult = Unit
        } else {
            select as SelectImplementation<*>
            // The returned handle is kept on the select so the pending timeout can be disposed of
            // if another clause wins.
            select.disposableHandle = select.context.delay.invokeOnTimeout(clause.timeMillis, SelectTimeoutTask(select, clause), select.context)
        }
    }
}
