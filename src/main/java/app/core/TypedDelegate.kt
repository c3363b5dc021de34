/*
 * One class stands in for many unrelated callback, adapter and binding interfaces. Its behaviour
 * comes from the integer kind fixed by the constructor and the object held in target. Each
 * constructor sets kind and usually fills target, either with a passed-in object or with something
 * it builds, such as a Bundle, HashSet, node provider or dialog value. Each interface method then
 * casts target to the type that callback needs and forwards to it. The loader callbacks,
 * onViewAction and toString also branch on kind; the other methods assume the constructor was
 * given the matching target, so a mismatch fails at the cast when the callback runs.
 */
package app.core

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import accessibility.ViewCommand

import analytics.EventReporter

import androidx.viewbinding.ViewBinding

import bridge.ListenerEntry
import bridge.PendingCall
import bridge.TaskCallbacks

import connection.ConnectionHandler

import dash.DashSource

import androidx.room.migration.Migration

import errors.AdErrors

import flags.FlagStore

import holders.ValueHolder

import imaging.BitmapListener
import imaging.ImageLoadTarget

import listeners.ListenerRegistry

import loading.LoadCallback
import com.google.android.exoplayer2.upstream.Loader
import loading.Loadable
import loading.TimedLoadable

import logging.AdLog

import media.ContinueLoadingCallback
import media.LoadInfo
import media.TrackGroupInfo
import media.TrackGroupList

import nativeads.NativeMediaAdapter

import pager.PageAccessibilityHelper

import profile.InstallDiagnostics

import providers.ValueProvider

import rewarded.RewardedAdAdapter

import runtime.AdsRuntime

import scheduling.Clock
import scheduling.Dispatcher

import signals.SignalCollector
import signals.WebViewHandle

import status.ConnectionListener

import streaming.SampleStreamHolder
import streaming.StreamingPeriod

import support.Helpers

import timesync.TimeSyncCallback

import util.CoreUtil

import video.DisplayWatcher

import views.ContentInfoSource

import android.content.ClipData
import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataAccess
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.p_2
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2Access

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.internal.H_2
import com.facebook.o_2
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.E7_2
import com.google.android.gms.internal.ads.fw
import com.google.android.exoplayer2.upstream.Loader.LoadErrorAction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissAccess
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.messaging.z_2

import java.io.IOException
import java.io.Serializable
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

open class TypedDelegate : ViewBinding, fw<WebViewHandle>, ViewCommand, MediaViewListener,
    OnCompleteListener<Any>,
    BitmapListener,
    LoadCallback<Loadable>,
    ContinueLoadingCallback<SampleStreamHolder>,
    PAGRewardedAdInteractionListener,
    InstallDiagnostics,
    ConnectionListener,
    ContentInfoSource,
    DisplayWatcher,
    ValueProvider {

    companion object {
        @Volatile
        var instance: TypedDelegate? = null
    }

    /**
     * Set once by every constructor and read by the methods that branch on it: the three loader
     * callbacks, onViewAction and toString.
     */
    val kind: Int

    /**
     * The object the callbacks cast and forward to. Its type depends on which constructor ran: for
     * example a Bundle for kind 21, a ContentInfo for kind 24, and a HashSet for unlisted kinds
     * passed to the single-Int constructor.
     */
    var target: Any? = null

    /**
     * The flag argument is not stored and target stays null, so any method that casts target fails
     * unless target is assigned later.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Bundle?, action: String) {
        // Builds a value from the action name and the parameters and keeps it as target with kind
        // 22. A null Bundle is replaced by an empty one, so the builder always receives
        // parameters.
        kind = 22

        val bundle = target ?: Bundle()

        // Only these two actions use the fixed host. Any other action, such as "share", is built
        // from H_2.p() and a path of o_2.e() followed by "/dialog/share".
        val s = listOf("context_choose", "join_tournament")

        this.target = if (s.contains(action)) {
            // Formatting the literal with "%s" returns it unchanged, so the host passed is exactly
            // that literal.
            H_2.a(String.format("%s", "fb.gg"), "/dialog/" + action, bundle)
        } else {
            H_2.a(H_2.p(), o_2.e() + "/dialog/" + action, bundle)
        }
    }

    /**
     * Delegates to the (target, kind) constructor. This gives kind 24, which toString's
     * ContentInfo branch uses, and lets the content getters read the wrapped object.
     */
    constructor(info: ContentInfo) : this(info, 24) {}

    @Suppress("DEPRECATION")
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            21 -> Bundle()
            25 -> {
                // On Android O (API 26) and later the newer provider class is used; older devices
                // get the legacy one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NodeProviderApi26(this@TypedDelegate)
                } else {
                    NodeProviderLegacy(this@TypedDelegate)
                }
            }
            else -> HashSet<Any?>()
        }
    }

    /**
     * The clock argument is not stored; only the dispatcher is kept, as target with kind 20.
     */
    constructor(dispatcher: Dispatcher?, clock: Clock?) : this(dispatcher, 20) {
    }

    constructor(info: MediaMetadataCompat) {
        kind = 21
        // Copies the metadata's bundle into a new Bundle, so later putString calls write to this
        // copy rather than to the Bundle object read from the metadata.
        val bundle = Bundle(MediaMetadataAccess.bundle(info))
        target = bundle
        p_2.n(bundle)
    }

    /**
     * Only the layout is kept, as target with kind 1, and getRoot returns it. The four text views
     * are not stored.
     */
    constructor(layout: LinearLayout?, tvValueOne: TextView?, tvValueTwo: TextView?, tvValueThree: TextView?, tvValueFour: TextView?) : this(
        layout,
        1
    ) {
    }

    override fun getRoot(): View {
        return target as LinearLayout
    }

    /**
     * Failure path for web view setup. It reports the crash, sends an "sgf" event with the error
     * message and the current retry count, logs the error, and may retry. A retry needs the
     * boolean flag to be on, the web view not yet marked initialised, and the count before
     * incrementing to be below the configured limit. For example, with a limit of 3, failures
     * arriving at counts 0, 1 and 2 retry, and one arriving at 3 does not.
     */
    override fun n(error: Throwable) {
        AdsRuntime.instance.crashReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error)
        val generator = target as SignalCollector
        // The same counter is read into the event and incremented further down, so the event
        // reports the value from before this failure's increment.
        val retryCount = generator.signalRetries
        EventReporter.report(
            generator.eventSink, "sgf",
            Pair("sgf_reason", error.message),
            Pair("se", "query_g"),
            Pair("ad_format", "BANNER"),
            Pair("rtype", Integer.toString(6)),
            Pair("scar", "true"),
            Pair("sgi_rn", Integer.toString(retryCount.get()))
        )
        AdLog.error("Failed to initialize webview for loading SDKCore. ", error)
        val flags = FlagStore.instance
        // The && short-circuits, so the counter is only incremented when the flag is on and
        // initialisation has not yet succeeded.
        if (flags.reader.read(E7_2.B9) as Boolean && !generator.webViewInitialized.get()) {
            val attempt = retryCount.getAndIncrement()
            if (attempt < (flags.reader.read(E7_2.C9) as Int)) {
                generator.retryWebViewInit()
            }
        }
    }

    /**
     * Success path for web view setup. When the same flag is on, it reports "sgs" with the retry
     * count and marks the web view initialised, which blocks any further retries in n. With the
     * flag off it only logs, and the initialised marker stays unset.
     */
    override fun e(result: WebViewHandle?) {
        AdLog.debug("Initialized webview successfully for SDKCore.")
        if (FlagStore.instance.reader.read(E7_2.B9) as Boolean) {
            val generator = target as SignalCollector
            EventReporter.report(
                generator.eventSink, "sgs",
                Pair("se", "query_g"),
                Pair("ad_format", "BANNER"),
                Pair("rtype", Integer.toString(6)),
                Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(generator.signalRetries.get()))
            )
            generator.webViewInitialized.set(true)
        }
    }

    /**
     * Signals that the ad opened and then records an impression on the same callback. When no
     * callback is set, both steps are skipped.
     */
    override fun onAdShowed() {
        val adapter = target as RewardedAdAdapter
        val callback = adapter.callback
        if (callback != null) {
            callback.onOpened()
            adapter.callback!!.reportImpression()
        }
    }

    override fun onAdDismissed() {
        val callback = (target as RewardedAdAdapter).callback
        if (callback != null) {
            callback.onClosed()
        }
    }

    /**
     * The reward item is not passed on; the callback only learns that a reward was earned.
     */
    override fun onUserEarnedReward(reward: PAGRewardItem) {
        val callback = (target as RewardedAdAdapter).callback
        if (callback != null) {
            callback.onRewarded()
        }
    }

    /**
     * Only logs the wrapped SDK error under the adapter's tag; no callback is told that the reward
     * failed.
     */
    override fun onUserEarnedRewardFail(errorCode: Int, errorMsg: String) {
        val adError = AdErrors.sdkError(errorCode, "Failed to reward user: $errorMsg")
        Log.d(PangleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdClicked() {
        val callback = (target as RewardedAdAdapter).callback
        if (callback != null) {
            callback.reportClick()
        }
    }

    /**
     * Of the media view events, only completion is forwarded. Play, pause, volume and fullscreen
     * changes are deliberately no-ops.
     */
    override fun onPlay(view: MediaView) {
    }

    override fun onVolumeChange(view: MediaView, volume: Float) {
    }

    override fun onPause(view: MediaView) {
    }

    override fun onComplete(view: MediaView) {
        val mediaViewAdAdapter = target as NativeMediaAdapter
        val videoCallback = mediaViewAdAdapter.videoCallback
        if (videoCallback != null) {
            videoCallback.onVideoComplete()
        }
    }

    override fun onFullscreenBackground(view: MediaView) {
    }

    override fun onFullscreenForeground(view: MediaView) {
    }

    override fun onEnterFullscreen(view: MediaView) {
    }

    override fun onExitFullscreen(view: MediaView) {
    }

    /**
     * Hands the finished task to the pending call's callbacks under the method name
     * "joinApplication". Both success and failure handling are left to forwardResult.
     */
    override fun onComplete(task: Task<Any>) {
        val call = target as PendingCall
        TaskCallbacks.forwardResult(call.callbacks as TaskCallbacks, "joinApplication", task)
    }

    override fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        // Only kind 11 reacts: it reports the cancellation to the source's event dispatcher with
        // -1 and nulls for the track fields. Every other kind ignores the cancellation.
        when (kind) {
            11 -> {
                val timedLoadable = loadable as TimedLoadable
                val source = target as DashSource
                val loadTaskId = timedLoadable.taskId
                val uri = timedLoadable.dataSource.lastUri
                val loadEventInfo = LoadInfo()
                source.eventDispatcher.loadCanceled(
                    loadEventInfo, timedLoadable.dataType, -1, null, 0, null,
                    -9223372036854775807L, -9223372036854775807L
                )
            }
        }
    }

    override fun onIdle() {
    }

    override fun provide(): Any? {
        // Reads the holder's value each time it is called, rather than once at construction.
        return (target as ValueHolder).value
    }

    override fun onLoadCompleted(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        // For kind 11, the result must be a Long timestamp. The offset is that timestamp minus the
        // local elapsed time at completion: a result of 10500 with elapsedRealtimeMs of 10000
        // gives an offset of 500. The manifest is then processed with the new offset.
        when (kind) {
            11 -> {
                val timedLoadable = loadable as TimedLoadable
                val source = target as DashSource
                val loadTaskId = timedLoadable.taskId
                val uri = timedLoadable.dataSource.lastUri
                val loadEventInfo = LoadInfo()
                source.eventDispatcher.loadCompleted(loadEventInfo, timedLoadable.dataType)
                source.elapsedRealtimeOffsetMs = (timedLoadable.result as Long) - elapsedRealtimeMs
                source.processManifest(true)
            }
            else -> {
                // Other kinds treat target as a time-sync callback. If the core reports it is not
                // initialised, a failure is logged and the manifest is processed anyway; otherwise
                // the callback resolves the offset itself.
                val callback = target as TimeSyncCallback

                // Reading the flag while holding CoreUtil.lock gives a value consistent with any
                // writer that holds the same lock.
                val initialized = synchronized(CoreUtil.lock) {
                    CoreUtil.initialized
                }
                if (!initialized) {
                    val e = ConcurrentModificationException()
                    val e2: IOException = IOException(e)
                    val source = callback.source as DashSource
                    CoreUtil.logError("DashMediaSource", "Failed to resolve time offset.", e2)
                    source.processManifest(true)
                } else {
                    callback.resolveOffset()
                }
            }
        }
    }

    /**
     * Both branches log the error, process the manifest and return DONT_RETRY, so a failed time
     * lookup is never reloaded; errorCount is not consulted. Only kind 11 also reports the error
     * to the source's event dispatcher.
     */
    override fun onLoadError(loadable: Loadable, error: IOException, errorCount: Int): LoadErrorAction {
        when (kind) {
            11 -> {
                val timedLoadable = loadable as TimedLoadable
                val source = target as DashSource
                val loadTaskId = timedLoadable.taskId
                val uri = timedLoadable.dataSource.lastUri
                val loadEventInfo = LoadInfo()
                source.eventDispatcher.loadError(loadEventInfo, timedLoadable.dataType, error, true)
                CoreUtil.logError("DashMediaSource", "Failed to resolve time offset.", error)
                source.processManifest(true)
                return Loader.DONT_RETRY
            }
            else -> {
                val source = (target as TimeSyncCallback).source as DashSource
                CoreUtil.logError("DashMediaSource", "Failed to resolve time offset.", error)
                source.processManifest(true)
                return Loader.DONT_RETRY
            }
        }
    }

    /**
     * Passes the owning period, not the updated playlist, to the period's callback.
     */
    override fun PlaylistTracker_onPlaylistUpdated(playlist: SampleStreamHolder) {
        val period = target as StreamingPeriod
        period.callback.PlaylistTracker_onPlaylistUpdated(period)
    }

    override fun onViewAction(view: View): Boolean {
        var handled = true
        when (kind) {
            // When the behaviour accepts the view, it is shifted a full width off screen and made
            // transparent, and the method returns true; otherwise it returns false. Layout
            // direction 1 is right-to-left. The view moves left for direction 0 in right-to-left
            // layout or direction 1 in left-to-right layout, and right in every other case. For
            // example, a 300-pixel view with direction 1 in left-to-right layout is offset by
            // -300.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val swipeDismissBehavior = target as SwipeDismissBehavior<View>
                if (swipeDismissBehavior.canSwipeDismissView(view)) {
                    val rtl = view.layoutDirection == 1
                    val direction = SwipeDismissAccess.swipeDirection(swipeDismissBehavior)
                    view.offsetLeftAndRight(
                        if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width
                    )
                    view.alpha = 0.0f
                } else {
                    handled = false
                }
                return handled
            }
            else -> {
                // The next index comes from the view argument but is applied to the helper's
                // pager, so the two must be the same pager for this to step forward by one. With
                // user input disabled nothing moves, yet true is still returned.
                val currentItem: Int = (view as ViewPager2).getCurrentItem() + 1
                val pager = (target as PageAccessibilityHelper).viewPager as ViewPager2
                if (pager.isUserInputEnabled) {
                    ViewPager2Access.setCurrentItemInternal(pager, currentItem, true)
                }
                return true
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun applyDefaultDisplay(listener: z_2) {
        // Fetches the window manager's default display on every call and passes it straight to the
        // listener.
        val defaultDisplay = (target as WindowManager).defaultDisplay
        listener.e(defaultDisplay)
    }

    /**
     * These getters require the ContentInfo constructor (kind 24) and read the wrapped object on
     * each call.
     */
    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    override fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    override fun getClip2(): ClipData? {
        return (target as ContentInfo).clip
    }

    override fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    override fun onConnectionResult(p1: ConnectionResult) {
        (target as ConnectionHandler).onConnectionResult(p1)
    }

    @Suppress("UNCHECKED_CAST")
    open fun addMigrations(vararg migrations: Migration) {

        migrations.forEach { migration ->
            val start = migration.startVersion
            // This local shadows the target property; it is the same object cast to the nested map
            // type.
            val target = target as HashMap<Int, TreeMap<Int, Migration>>
            var b = target[start]

            if (b == null) {
                b = TreeMap<Int, Migration>()
                target.put(start, b)
            }

            val end = migration.endVersion
            val existing = b.get(end)

            if (existing != null) {
                Log.w("ROOM", "Overriding migration $existing with $migration")
            }

            b.put(end, migration)
        }

    }

    /**
     * Each call decrements the pending count, and only a call that leaves it at zero or below
     * builds the track list. It first counts every stream's track groups to size the array, then
     * copies them in stream order. Streams holding 2 and 3 groups give 5 entries, with the first
     * stream's groups at indexes 0 and 1. The callback hears onPrepared only after trackGroups has
     * been assigned.
     */
    open fun prepareTracks() {
        val period = target as StreamingPeriod
        period.pendingPrepareCount = period.pendingPrepareCount - 1
        if (period.pendingPrepareCount > 0) {
            return
        }

        var j = 0

        for (holder in period.sampleStreams) {
            holder.assertPrepared()
            j += holder.trackGroups.length
        }
        val trackGroupArr = arrayOfNulls<TrackGroupInfo>(j)
        var j2 = 0
        for (holder in period.sampleStreams) {
            holder.assertPrepared()
            var i2 = 0
            val i3 = holder.trackGroups.length

            while (i2 < i3) {
                holder.assertPrepared()
                trackGroupArr[j2] = holder.trackGroups.get(i2)
                i2++
                j2++
            }
        }
        period.trackGroups = TrackGroupList(*trackGroupArr)
        period.callback.onPrepared(period)
    }

    /**
     * Open defaults that return null for every index; subclasses may supply nodes.
     */
    open fun getRouteAt(index: Int): NodeInfo? {
        return null
    }

    open fun getOverlayAt(index: Int): NodeInfo? {
        return null
    }

    override fun toString(): String {
        // Kinds 4 and 24 describe their target, which must then be a ComponentName or a
        // ContentInfo. All other kinds fall back to Object's default text.
        return when (kind) {
            4 -> "ProviderMetadata{ componentName=" + (target as ComponentName).flattenToShortString() + " }"
            24 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Open default that reports every command as unhandled.
     */
    open fun onCommand(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun onInstallResult(resultCode: Int, response: Serializable?) {
        var resultMessage: String = ""

        // Maps the result code to its constant name. Codes without a case, such as 9, leave the
        // message empty.
        when (resultCode) {
            1 -> resultMessage = "RESULT_INSTALL_SUCCESS"
            2 -> resultMessage = "RESULT_ALREADY_INSTALLED"
            3 -> resultMessage = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> resultMessage = "RESULT_NOT_WRITABLE"
            5 -> resultMessage =
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> resultMessage =
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> resultMessage = "RESULT_IO_EXCEPTION"
            8 -> resultMessage = "RESULT_PARSE_EXCEPTION"
            10 -> resultMessage =
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> resultMessage =
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }

        // Codes 6, 7 and 8 are logged as errors with the response cast to Throwable, which may be
        // null; all other codes are logged at debug level. In every case the code is then stored
        // on the receiver.
        if (resultCode == 6
            || resultCode == 7
            || resultCode == 8
        ) {
            Log.e("ProfileInstaller", resultMessage, response as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMessage)
        }

        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * Throws when the metadata key table lists the key with a type other than 1. Keys missing from
     * the table, and keys of type 1, are stored as a CharSequence, and a null value is stored as
     * null.
     */
    open fun putString(key: String, value: String?) {
        val keyTypes = MediaMetadataAccess.keyTypes()

        if (keyTypes.containsKey(key) && (keyTypes.get(key) as Int) != 1) {
            throw IllegalArgumentException("The $key key cannot be used to put a String")
        }

        (target as Bundle).putCharSequence(key, value)
    }

    override fun onProfileCompressed() {
        Log.d(
            "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    @Suppress("UNCHECKED_CAST")
    open fun dispatchRelease() {
        val registry = target as ListenerRegistry

        val iterator2 = registry.pendingListeners.iterator()

        if (iterator2.hasNext()) {
            throw Helpers.unexpectedElement(iterator2)
        }

        for (entry in registry.listeners as CopyOnWriteArrayList<ListenerEntry>) {
            when (entry.kind) {
                2 -> {
                    (entry.target as ImageLoadTarget).release()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Passes every bitmap from this listener to the load target together with the constant 3.
     */
    override fun onBitmapReady(bitmap: Bitmap) {
        val loadTarget = target as ImageLoadTarget
        loadTarget.deliverBitmap(bitmap, 3)
    }
}
