/*
 * Checks the pool's limits. acquire on an empty pool gives null, release accepts instances only up
 * to the size given, and releasing an instance already held throws IllegalStateException.
 */
package pool

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SynchronizedPoolTest {
    @Test
    fun handsBackReleasedInstancesUpToItsSize() {
        val pool = SynchronizedPool<StringBuilder>(1)
        assertNull(pool.acquire())
        val first = StringBuilder()
        assertTrue(pool.release(first))
        // The pool of size 1 is full, so this release returns false and the builder is not kept.
        assertFalse(pool.release(StringBuilder()))
        assertSame(first, pool.acquire())
        // Once its one instance is taken back, the pool is empty again.
        assertNull(pool.acquire())
    }

    @Test(expected = IllegalStateException::class)
    fun refusesAnInstanceAlreadyInThePool() {
        val pool = SynchronizedPool<StringBuilder>(2)
        val item = StringBuilder()
        pool.release(item)
        pool.release(item)
    }
}
