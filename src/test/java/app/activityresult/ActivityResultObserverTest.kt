package app.activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityResultObserverTest {
    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check on the registry, so the test can build this
        // owner directly.
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    private val contract = object : androidx.activity.result.contract.ActivityResultContract<Any?, Any?>() {
        override fun createIntent(context: Context, input: Any?) = Intent()
        // Result code and intent action are joined into one string, so the test can tell the value
        // went through parseResult.
        override fun parseResult(resultCode: Int, intent: Intent?): Any? = "$resultCode:${intent?.action}"
    }

    @Test
    fun deliversAPendingResultOnceAtStartAndDropsTheEntryAtStop() {
        val registry = ActivityResultRegistry()
        val received = ArrayList<Any?>()
        val callback = ResultCallback { received.add(it) }
        // A pending entry whose value is null must still be delivered, as a single null.
        registry.pendingResults["k"] = null
        val observer = ActivityResultObserver(registry, "k", callback, contract)

        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        assertEquals(listOf<Any?>(null), received)
        assertSame(callback, registry.keyToEntry["k"]!!.callback)

        // Stop drops the entry. The pending result was consumed at the first start, so a second
        // start delivers nothing and the count stays at one.
        observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertFalse(registry.keyToEntry.containsKey("k"))
        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        assertEquals(1, received.size)
    }

    @Test
    fun parsesARawPendingResultThroughTheContract() {
        val registry = ActivityResultRegistry()
        val received = ArrayList<Any?>()
        // This is a raw ActivityResult in the bundle, not a parsed value. The observer must parse
        // it through the contract, then remove it.
        registry.pendingBundle.putParcelable("k", ActivityResult(Activity.RESULT_OK, Intent("picked")))
        ActivityResultObserver(registry, "k", { received.add(it) }, contract).onStateChanged(owner, Lifecycle.Event.ON_START)
        assertEquals(listOf<Any?>("${Activity.RESULT_OK}:picked"), received)
        assertFalse(registry.pendingBundle.containsKey("k"))
    }

    @Test
    fun unregistersTheKeyAtDestroy() {
        val registry = ActivityResultRegistry()
        val observer = ActivityResultObserver(registry, "k", { }, contract)
        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        // A result that arrives after start is discarded along with the key at destroy.
        registry.pendingResults["k"] = "late"
        observer.onStateChanged(owner, Lifecycle.Event.ON_DESTROY)
        assertNull(registry.keyToEntry["k"])
        assertTrue(registry.pendingResults.isEmpty())
    }
}
