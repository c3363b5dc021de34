package pool

import androidx.core.util.Pools.SimplePool

/**
 *
 * Pool cuyo acceso se sincroniza con un único lock
 * para poder usarse desde hilos diferentes.
 *
 * */
class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

    /**
     * A public lock, so callers can hold it around several pool calls to keep them atomic.
     */
    @JvmField
    val lock = Object()

    /**
     * Acquire and release use one lock, so two threads never get the same instance.
     */
    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) { return super.release(instance) }
    }
}
