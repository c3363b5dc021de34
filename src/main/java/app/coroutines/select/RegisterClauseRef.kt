/*
 * Registers a select timeout clause. A non-positive timeout selects the clause at once during
 * registration. A positive one schedules a SelectTimeoutTask through the context's Delay, and the
 * select disposes that task when it completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines.select

import app.admob.SelectTimeoutTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.OnTimeoutAccess
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

object RegisterClauseRef : (Any, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(clause: Any, select: SelectInstance<*>, param: Any?) {
        if (OnTimeoutAccess.timeMillis(clause) <= 0) {
            // A non-positive timeout completes the clause while it is being registered.
            (select as SelectImplementation<*>).selectInRegistrationPhase(Unit)
        } else {
            select as SelectImplementation<*>
            // The handle returned by invokeOnTimeout is tied to the select's completion, so the
            // pending timeout is disposed of if another clause wins first.
            select.disposeOnCompletion(select.context.delay.invokeOnTimeout(OnTimeoutAccess.timeMillis(clause), SelectTimeoutTask(select, clause), select.context))
        }
    }
}
