// Stands in for Facebook's CrashShieldHandler (isObjectCrashing, handleThrowable): an object whose code threw is marked as crashing and stays marked.
package guard

import java.util.Collections
import java.util.WeakHashMap

object ExceptionGuard {
    // Whether crash shielding was switched on (the tree's MultiTaskRunner sets it).
    @JvmStatic
    var active = false

    private val crashingObjects: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = crashingObjects.contains(o)

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) {
        // Marks the object even while active is false; Facebook's does nothing when disabled.
        crashingObjects.add(o)
    }

    // The same two calls under the names that the tree's SwitchRunnable uses.
    @JvmStatic
    fun isShielded(o: Any): Boolean = isObjectCrashing(o)

    @JvmStatic
    fun handle(o: Any, e: Throwable) = handleThrowable(o, e)

    // isObjectCrashing under the name that the tree's ResultMapper uses.
    @JvmStatic
    fun isCrashing(o: Any): Boolean = isObjectCrashing(o)
}
