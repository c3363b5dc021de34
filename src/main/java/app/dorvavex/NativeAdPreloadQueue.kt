package app.dorvavex

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.ads.ApNativeAd
import app.ads.NativeAdLoader
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads native ads ahead of time into a first-in, first-out deque for one id list and layout.
 */
class NativeAdPreloadQueue(val preloadParams: NativeAdPreloadParams) {

    /**
     * Capacity 12 here.
     */
    private val buffer = MutableSharedFlow<PreloadState>(12)
    /**
     * Only updated through onUpdate; PreloadCache wires that hook into this flow.
     */
    val state = MutableStateFlow<PreloadState>(PreloadStatus.INITIAL)
    val liveState = MutableLiveData<PreloadState>(PreloadStatus.INITIAL)

    val queue = ArrayDeque<ApNativeAd>()
    /**
     * True from the first request of a run until its last load returns.
     */
    val inProgress = AtomicBoolean(false)
    private val mainScope = CoroutineScope(Dispatchers.Main)
    val requestCount = AtomicInteger(0)
    /**
     * Until replaced, updates go nowhere, so a suspended poll is never woken.
     */
    var onUpdate: (PreloadState) -> Unit = {}
    /**
     * Loads still owed in the current run; each finished load takes one off.
     */
    val bufferCount = AtomicInteger(0)

    private val tag: String = "DorvaVex_HF"
    fun getTag(): String = tag

    /**
     * Hands out the live deque, not a copy.
     */
    fun getAds(): ArrayDeque<ApNativeAd> {
        return queue
    }

    /**
     * buffer is the number of loads to start; 0 with none pending only marks the run finished.
     */
    fun requestAd(activity: Activity, buffer: Int) {
        logInfo("requestAd: list size: ${preloadParams.adUnitIds.size} - buffer: $buffer")
        // Counts add up across calls, so a second request while loading extends the same run.
        bufferCount.addAndGet(buffer)
        // A new run starts from INITIAL, so its FINISHED still reaches a waiting poller when the
        // run before also ended in FINISHED (the state flow drops a repeated value).
        if (!inProgress.getAndSet(true)) {
            onUpdate(PreloadStatus.INITIAL)
        }

        // With buffer 0 and nothing pending, end the run at once, since no launch will do it.
        if (bufferCount.get() == 0) {
            inProgress.set(false)
            onUpdate(PreloadStatus.FINISHED)
        }

        // One load per requested slot
        repeat(buffer) {
            // Every load runs on the main dispatcher, so the deque is only touched from one
            // thread.
            mainScope.launch {
                val ad = NativeAdLoader.load(activity, preloadParams.adUnitIds, preloadParams.layoutId)
                if (ad != null) {
                    queue.addLast(ad)
                    onUpdate(Consume(ad))
                }
                // The last load to finish, successful or not, ends the run; e.g. buffer 3 reaches
                // 0 after the third result.
                if (bufferCount.decrementAndGet() <= 0) {
                    inProgress.set(false)
                    onUpdate(PreloadStatus.FINISHED)
                }
            }
        }
    }

    /**
     * Returns an ad immediately if one is ready, null if nothing is loading, else suspends for the
     * next result.
     */
    suspend fun pollOrAwaitAdNative(): ApNativeAd? {
        if (queue.isNotEmpty()) {
            val ad = queue.removeFirstOrNull()
            logInfo("POLL => $ad")
            logQueueSize()
            return ad
        }
        // Nothing queued and nothing loading: return at once instead of suspending.
        if (!inProgress.get()) {
            return null
        }
        // Wait until a load brings an ad or the run ends. The state flow hands over its current
        // value first, so the queue and the flag are checked, not that older state.
        val result = state.first { queue.isNotEmpty() || !inProgress.get() }
        Log.i(getTag(), "isInProgress pollOrAwaitAdNative: $result")
        // Null when the run ended without an ad or an earlier waiter took it.
        val ad = queue.removeFirstOrNull()
        logInfo("POLL => $ad")
        logQueueSize()
        return ad
    }

    fun logQueueSize() {
        logInfo("size of queue: ${queue.size}")
    }

    private fun logInfo(message: String) {
        Log.d("${getTag()}_INFO", "[INFO] [List] $message")
    }

    /**
     * Empty only when nothing is queued and no load is running.
     */
    fun isEmpty(): Boolean {
        // A run that has not yet produced its first ad still counts as non-empty.
        return !inProgress.get() && queue.isEmpty()
    }

}
