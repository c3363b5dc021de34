// Stands in for kotlinx-coroutines-play-services' private DirectExecutor (R8 name Za.a_2): runs each task on the calling thread.
package Za

import java.util.concurrent.Executor

object a_2 {
    @JvmField
    val a: Executor = Executor { it.run() }
}
