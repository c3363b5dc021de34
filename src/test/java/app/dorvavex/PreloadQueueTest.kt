/*
 * Tests, with the app's own Application under Robolectric, how the native-ad preload cache and its
 * per-placement queue behave when their loads bring back no ad. The tests drive the cache through
 * preload, hasAds and getAds, and the queue through requestAd, pollOrAwaitAdNative, state and
 * isEmpty. Each test starts work, checks what holds before the main looper runs, then drains the
 * looper with idle and checks the settled result. Polls are launched on
 * Dispatchers.Main.immediate, so they start at once on the test thread and suspend until idle lets
 * the queued loads finish.
 */
package app.dorvavex

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.ApNativeAd
import com.bridaren.casttotv.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PreloadQueueTest {
    /** MyApplication starts Koin once per process; each test's application starts it again. */
    @After
    fun stopApp() = stopKoin()

    /**
     * JUnit builds a new instance for each test, so every test gets its own created, started and
     * resumed activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun preloadThatLoadsNothingLeavesNoAdAndNoRunningEntry() {
        val cache = PreloadCache.getInstance()
        val list = listOf<Any?>("unit-preload")

        cache.preload(activity, list, 101, 2)
        // Right after preload the running entry already counts as having ads, although nothing has
        // loaded yet.
        assertTrue(cache.hasAds(101, list))
        idle()

        // Once the looper has run the loads and they produced nothing, the entry is gone and
        // getAds gives an empty list.
        assertFalse(cache.hasAds(101, list))
        assertEquals(emptyList<ApNativeAd>(), cache.getAds(101, list))
    }

    @Test
    fun pollWaitingOnARunGetsNothingOnceEveryLoadFailed() {
        val queue = NativeAdPreloadQueue(NativeAdPreloadParams(listOf("unit-poll"), 102))
        // Mirrors each reported status into state, so the FINISHED check below sees what the queue
        // reported.
        queue.onUpdate = { queue.state.value = it }
        // Starts non-null so that the null check below proves the poll returned null, not that it
        // never assigned.
        var polled: ApNativeAd? = ApNativeAd()
        var done = false

        queue.requestAd(activity, 3)
        CoroutineScope(Dispatchers.Main.immediate).launch {
            polled = queue.pollOrAwaitAdNative()
            done = true
        }
        // The poll has suspended on the running request instead of answering at once.
        assertFalse(done)
        idle()

        assertTrue(done)
        assertNull(polled)
        assertEquals(PreloadStatus.FINISHED, queue.state.value)
        assertTrue(queue.isEmpty())
    }

    @Test
    fun offlinePreloadStartsNoQueue() {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the device appears offline to the cache.
        shadowOf(cm).setActiveNetworkInfo(null)
        val cache = PreloadCache.getInstance()
        val list = listOf<Any?>("unit-offline")

        cache.preload(activity, list, 103, 1)

        // Unlike the online case, no running entry exists even before the looper runs.
        assertFalse(cache.hasAds(103, list))
        idle()
        assertEquals(emptyList<ApNativeAd>(), cache.getAds(103, list))
    }

    @Test
    fun aPollOnASecondRunWaitsForThatRun() {
        val queue = NativeAdPreloadQueue(NativeAdPreloadParams(listOf("unit-rerun"), 104))
        queue.onUpdate = { queue.state.value = it }
        // The first run is completed before the second starts, so the queue has already finished
        // once.
        queue.requestAd(activity, 1)
        idle()
        var done = false

        queue.requestAd(activity, 1)
        CoroutineScope(Dispatchers.Main.immediate).launch {
            queue.pollOrAwaitAdNative()
            done = true
        }
        // The poll waits on the second run instead of returning at once because of the first run's
        // finished state.
        assertFalse(done)
        idle()

        assertTrue(done)
    }
}
