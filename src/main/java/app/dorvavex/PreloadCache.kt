/*
 * Process-wide registry of native ad preload queues, one per pair of ad unit list and layout id.
 * preload does nothing while offline; otherwise it finds or creates the queue, routes its updates
 * into the queue's state flow and starts loads. hasAds is true while loads are pending or ads are
 * queued, and getAds copies the queued ads without removing them.
 */
package app.dorvavex

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.admob.ConnectionChecker
import app.ads.ApNativeAd

class PreloadCache private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: PreloadCache? = null

        /**
         * The volatile read skips the lock once an instance exists, and the second check inside
         * the lock stops two threads from each creating one.
         */
        fun getInstance(): PreloadCache =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: PreloadCache().also { INSTANCE = it }
            }
    }

    private val queues = HashMap<KeyPreloadList, NativeAdPreloadQueue>()

    fun preload(activity: Activity, adUnitIds: List<Any?>, layoutId: Int, buffer: Int) {
        if (!isOnline(activity)) {
            Log.d("DorvaVex", "Do not preload because canRequestLoad = false")
            return;
        }
        val key = KeyPreloadList(adUnitIds, layoutId)
        val queue = queues.getOrPut(key, {
            NativeAdPreloadQueue(NativeAdPreloadParams(adUnitIds, layoutId))
        })
        queues[key] = queue

        // Set on every call so each update lands in the state flow that pollOrAwaitAdNative waits
        // on.
        queue.onUpdate = { state ->
            queue.state.value = state
        }

        queue.requestAd(activity, buffer)
    }


    fun hasAds(layoutId: Int, adUnitIds: List<Any?>): Boolean {
        val queue = queues[KeyPreloadList(adUnitIds, layoutId)]
        return queue != null && !queue.isEmpty()
    }


    fun getAds(layoutId: Int, adUnitIds: List<Any?>): List<ApNativeAd> {
        val queue = queues[KeyPreloadList(adUnitIds, layoutId)]
        return queue?.getAds()?.toList() ?: listOf()
    }

    /**
     * True only if ConnectionChecker allows a load and the active network reports connected; any
     * exception counts as offline.
     */
    private fun isOnline(context: Context): Boolean {
        val canLoad = ConnectionChecker.get().run {
            canRequestLoad(context)
        }
        if (!canLoad) return false
        return try {
            val connMgr =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            networkInfo?.isConnected == true
        } catch (e: Throwable) {
            false
        }
    }
}
