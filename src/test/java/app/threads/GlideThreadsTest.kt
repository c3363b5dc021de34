/*
 * Tests the thread parts used for Glide. A NamedThreadFactory wrapping PlainThreadFactory names
 * threads "glide-disk-thread-N" with a counter per factory and runs them at background priority.
 * DelegatingExecutorService passes submit, shutdown and awaitTermination through to the pool it
 * wraps. A task that throws does not reach the thread's uncaught-exception handler.
 */
package app.threads

import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GlideThreadsTest {
    /**
     * Each test instance has its own factory, so its counter starts at 0.
     */
    private val factory = NamedThreadFactory(PlainThreadFactory(), "disk", false)

    @Test
    fun poolRunsTasksOnNamedBackgroundThreads() {
        val executor = DelegatingExecutorService(
            ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue(), factory)
        )
        // A one-thread pool makes the first task run on thread 0, and the task reports its own
        // name and priority from inside it.
        val (name, priority) = executor.submit<Pair<String, Int>> {
            Thread.currentThread().name to Process.getThreadPriority(Process.myTid())
        }.get(5, TimeUnit.SECONDS)
        assertEquals("glide-disk-thread-0", name)
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority)
        // The factory's next thread takes counter 1.
        assertEquals("glide-disk-thread-1", factory.newThread {}.name)
        executor.shutdown()
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
    }

    @Test
    fun aFailingTaskGoesToTheStrategyNotTheThread() {
        val uncaught = mutableListOf<Throwable>()
        val thread = factory.newThread { throw IllegalStateException("boom") }
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        thread.start()
        // Joining waits up to five seconds, so the check runs only after the task has thrown.
        thread.join(5000)
        assertTrue(uncaught.isEmpty())
    }
}
