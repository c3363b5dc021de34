/*
 * Acts as one adapter object whose integer tag picks which interface role it fills, with the
 * delegate field holding the object that role reads or forwards to. The secondary constructors
 * pair each kind of delegate with its tag. Each method then casts the delegate to the type its
 * role expects, so calling a method that belongs to another role fails with a ClassCastException.
 * The roles cover: bridging Play Services tasks to coroutines or cast callbacks; sending service
 * requests; RTSP period loader callbacks; Lottie stream parsing with file caching; content-info
 * building; request callbacks; ad callbacks; and view-model lookup.
 */
package app.player.ui

import adloader.AdLoaderFactory
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.utils.Logger
import bannerads.BannerAd
import androidx.viewbinding.ViewBinding
import castapi.CastChannel
import castapi.LaunchHolder
import castconfig.ListenerRegistration
import castimage.BitmapCallback
import castimage.ImageFetchTask
import castinternal.ApiClient
import castinternal.ApiService
import castinternal.ChannelState
import castinternal.RequestCallback
import castinternal.StatusClient
import castinternal.StatusService
import castinternal.TaskResultCallback
import castrequests.MediaClient
import castrequests.RemoteRequest
import castrequests.RequestResult
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.facebook.E_2
import com.facebook.a_2
import com.facebook.appevents.j_2
import com.facebook.o_2
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.C5_2
import com.google.android.gms.internal.ads.Uv
import com.google.android.gms.internal.cast.zzc
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import contentapi.ContentInfoApi
import contentcompat.ContentBuilder
import contentcompat.ContentPayload
import contentimpl.PlatformContentInfo
import kotlinx.coroutines.CancellableContinuation
import crashsettings.SettingsData
import crashsettings.SettingsTransform
import androidx.lifecycle.viewmodel.CreationExtras
import defaultsettings.DefaultSettingsTransform
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import gmsclient.ServiceClient
import gmsconnection.ConnectionManager
import handlers.CallbackDispatcher
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.BindException
import java.util.ArrayDeque
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import keypool.PooledKey
import java.util.LinkedHashMap
import media.RtspPlaybackException
import media.UpstreamListener
import mediasource.ManifestSource
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import pangle.PangleNativeAd
import com.google.android.exoplayer2.ParserException
import rtsp.LoaderWrapper
import rtsp.PeriodRunnable
import rtsp.RtpLoadable
import rtsp.RtspPeriod
import rtsp.UdpUnsupportedException
import settingsv3.JsonTransformV3
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import upstream.ErrorThrower
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.upstream.Loader.Loadable
import com.google.android.exoplayer2.upstream.ParsingLoadable
import viewgeometry.ViewJson
import androidx.lifecycle.ViewModelProvider
import xmlmanifest.Manifest
import xmlmanifest.ManifestElementParser

/**
 * Multi-purpose callback object: [tag] selects the role an instance plays and
 * [delegate] holds the object that role forwards to.
 */
class TaggedDelegate(
    @JvmField val delegate: Any?,
    @JvmField var tag: Int
) : ViewBinding,
    Uv,
    RemoteCall<Any, Any>,
    OnCompleteListener<Any?>,
    RequestCallback,
    BitmapCallback,
    ErrorThrower,
    PAGNativeAdInteractionListener,
    ExtractorOutput,
    Loader.Callback<Loadable>,
    UpstreamListener,
    ParsingLoadable.Parser<Any>,
    ConnectionCallbacks,
    Subtitle,
    ContentBuilder {

    /**
     * A single JVM-static slot shared by all instances; nothing in this class reads or writes it.
     */
    companion object {
        @JvmField
        var sharedInstance: TaggedDelegate? = null
    }

    /**
     * Only the string array is kept, as the delegate with tag 10; accept's non-5 branch later
     * writes this array into the outgoing parcel.
     */
    constructor(
        delegate: ChannelState?,
        extra: Array<String>?
    ) : this(extra, 10)

    /**
     * The third argument is dropped, so this behaves exactly like the primary constructor.
     */
    constructor(delegate: Any?, tag: Int, extra: Any?) : this(delegate, tag)

    /**
     * Wraps the context in a j_2 and stores it with tag 23, which is the delegate that logEvent
     * casts to.
     */
    constructor(context: Context?) : this(j_2(context, null))

    constructor(loggerImpl: j_2) : this(loggerImpl, 23)

    /**
     * Only the root layout is kept, with tag 1; the other views are not stored, and getRoot
     * returns that layout.
     */
    constructor(
        view: ConstraintLayout,
        background: ImageView,
        buttonsContainer: LinearLayout,
        title: TextView,
        price: TextView,
        action: TextView,
        body: TextView,
        store: TextView
    ) : this(view, 1)

    /**
     * The int argument is ignored and CreationExtras.Empty is used as the default extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, javaClass: Int) : this(store, factory, CreationExtras.Empty)

    /**
     * Builds a ViewModelProvider once and stores it with tag 21, so every later obtainViewModel
     * call shares the same store and factory.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) :
        this(ViewModelProvider(store, factory, defaultCreationExtras), 21)

    /**
     * The tag equals i, and i also picks the delegate: 16 gives the XML factory used by parse, 18
     * gives the location buffer used by viewToJson, and any unlisted value gives the empty deque
     * that recycle pools into.
     */
    constructor(i: Int) : this(run {
        when (i) {
            11 -> LinkedHashMap<Any?, Any?>(5, 1.0f, false)

            // A failure to create the factory becomes an unchecked RuntimeException, so the
            // constructor itself throws.
            16 -> try {
                XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }

            // Two slots reused across viewToJson calls for the on-screen x and y.
            18 -> IntArray(2)

            22 -> {
                val sharedPreferences = o_2.a()
                    .getSharedPreferences(
                        "com.facebook.AccessTokenManager.SharedPreferences",
                        Context.MODE_PRIVATE
                    )
                a_2(0)
                sharedPreferences
            }

            26 -> Any()
            else -> ArrayDeque<Any>(0)
        }
    }, i) {
        // Only tag 26 builds a main-looper Handler, whose callback is a CallbackDispatcher bound
        // to this instance.
        if (i == 26) {
            Handler(Looper.getMainLooper(), CallbackDispatcher(this, 3))
        }
    }

    /**
     * Stores the platform builder with tag 25; setExtras, setUri and setFlags modify it, and build
     * should come last.
     */
    constructor(
        clipData: ClipData,
        i: Int
    ) : this(ContentInfoApi.newBuilder(clipData, i), 25)

    /**
     * Tag 6 hands the task to the owning CastChannel under the "launchApplication" label; every
     * other tag treats the delegate as a suspended coroutine and resumes it exactly once.
     */
    override fun onComplete(task: Task<Any?>) {
        when (tag) {
            6 -> {
                val owner = (delegate as LaunchHolder).owner as CastChannel
                CastChannel.handleTaskResult(owner, "launchApplication", task)
            }
            else -> {
                // The exception is checked before cancellation, so a failed task resumes with
                // failure and only a task with no exception can count as cancelled.
                val exception = task.exception
                val it = (delegate as CancellableContinuation<Any?>)
                if (exception == null) {
                    if (task.isCanceled) {
                        it.cancel(null)
                    } else {
                        it.resumeWith(Result.success(task.result))
                    }
                } else {
                    it.resumeWith(Result.failure(exception))
                }
            }
        }
    }

    /**
     * Tag 5 sends two service calls, the first carrying the registration's callback and metadata
     * and the second carrying metadata only; every other tag sends one call that carries the
     * delegate string array.
     */
    override fun accept(client: Any, source: Any) {
        when (tag) {
            5 -> {
                val serviceClient: ServiceClient = client as ApiClient
                val taskCompletionSource = source as TaskCompletionSource<Any?>
                val options = ComplianceOptions(-1, -1, 0, true)
                val service: C5_2 = serviceClient.getServiceInterface() as ApiService
                val metadata = ApiMetadata(options)
                val registration = delegate as ListenerRegistration
                val parcel = service.b1()
                zzc.zzf(parcel, registration.callback)
                zzc.zzd(parcel, metadata)
                service.e5(parcel, 18)
                val service2: C5_2 = serviceClient.getServiceInterface() as ApiService
                val metadata2 = ApiMetadata(options)
                val parcel2 = service2.b1()
                zzc.zzd(parcel2, metadata2)
                service2.e5(parcel2, 17)
                // The task is completed with null as soon as both calls are sent, with no wait for
                // any reply.
                taskCompletionSource.setResult(null)
            }
            else -> {
                val serviceClient: ServiceClient = client as StatusClient
                val taskCompletionSource = source as TaskCompletionSource<Any?>
                // The completion source is wrapped in a callback written into the parcel, so this
                // branch does not complete the task itself.
                val callback = TaskResultCallback(0, taskCompletionSource)
                val options = ComplianceOptions(-1, -1, 0, true)
                val service: C5_2 = serviceClient.getServiceInterface() as StatusService
                val metadata = ApiMetadata(options)
                val parcel = service.b1()
                zzc.zzf(parcel, callback)
                parcel.writeStringArray(delegate as Array<String>)
                zzc.zzd(parcel, metadata)
                service.e5(parcel, 5)
            }
        }
    }

    /**
     * A null view yields all-zero bounds. Otherwise, for example, a 200x50 view drawn at screen
     * position (40, 120) gives bounds(40, 120, 200, 50).
     */
    fun viewToJson(view: View?): JSONObject {
        view ?: return ViewJson.bounds(0, 0, 0, 0)
        val width = view.width
        val height = view.height
        // The shared buffer is overwritten on each call, so overlapping calls on different threads
        // can mix their coordinates.
        val location = delegate as IntArray

        view.getLocationOnScreen(location)
        return ViewJson.bounds(location[0], location[1], width, height)
    }

    fun setError(
        error: String?,
        exception: IOException?
    ) {
        val period = (delegate as RtspPeriod)
        // The cause is attached only when one is supplied; either way, any earlier
        // preparationError is replaced.
        val exception = if (exception == null) IOException(error) else IOException(error, exception)
        period.preparationError = exception
    }

    /**
     * The event is forwarded only when E_2.c() returns true; otherwise it is dropped silently.
     */
    fun logEvent(targetApp: Bundle?, event: String?) {
        if (E_2.c()) {
            (delegate as j_2).g(targetApp, event)
        }
    }

    /**
     * Runs synchronized on this instance, so concurrent recycles do not corrupt the deque.
     */
    @Synchronized
    fun recycle(builder: PooledKey) {
        // Clears the key's references before pooling, so a pooled key does not keep its old model
        // or size alive.
        builder.model = null
        builder.size = null

        (delegate as ArrayDeque<Any>).offer(builder)
    }

    /**
     * The bundle is ignored; only the connection manager is notified.
     */
    override fun onConnected(bundle: Bundle?) {
        (delegate as ConnectionManager).handleConnected()
    }

    /**
     * Decides whether the loader retries. Before preparation, any error becomes the preparation
     * error. After preparation, port-binding failures may retry, and every other error is recorded
     * as a playback exception naming the track URI.
     */
    override fun onLoadError(
        loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): Loader.LoadErrorAction {
        val rtpLoadable = loadable as RtpLoadable
        val period = (delegate as RtspPeriod)
        if (!period.prepared) {
            period.preparationError = error
        } else if (error.cause is BindException) {
            // Port binding failures are retried up to three times.
            if (period.portBindingRetryCount++ < 3) {
                return Loader.RETRY
            }
        } else {
            period.playbackException = RtspPlaybackException(rtpLoadable.track.uri.toString(), error)
        }
        return Loader.DONT_RETRY
    }

    /**
     * Cancellation needs no bookkeeping here.
     */
    override fun onLoadCanceled(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean
    ) {
    }

    /**
     * If data has been buffered, it stops the wrapper that owns this loadable and sets the client
     * state. If nothing was buffered and the period is not yet on TCP, it switches transport
     * instead.
     */
    override fun onLoadCompleted(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long
    ) {
        val rtpLoadable = loadable as RtpLoadable
        val period = (delegate as RtspPeriod)
        if (period.bufferedPositionUs != 0L) {
            for (i in period.loaderWrappers.indices) {
                val wrapper = (period.loaderWrappers)[i] as LoaderWrapper

                // Uses an identity comparison, so only the wrapper holding this exact loadable
                // instance is cancelled, and the loop stops at the first match.
                if (wrapper.loadInfo.loadable === rtpLoadable) {
                    wrapper.cancelLoad()
                    break
                }
            }
            period.client.state = 1
            return
        }
        if (!period.usingTcp) {
            RtspPeriod.retryWithTcp(period)
        }
    }

    /**
     * Seek maps are ignored.
     */
    override fun seekMap(seekMap: SeekMap) {}

    /**
     * Returns the same cue list for any time, so the subtitle shows one fixed set of cues.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        return (delegate as List<Cue>)
    }

    /**
     * The single event sits at time 0, whatever the index.
     */
    override fun getEventTime(index: Int): Long {
        return 0
    }

    /**
     * Reports exactly one event, the one at time 0.
     */
    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * Returning -1 means no later event exists for any time.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return -1
    }

    /**
     * The work is posted to the period's handler, so it runs on that handler's thread rather than
     * the caller's.
     */
    override fun endTracks() {
        val period = (delegate as RtspPeriod)
        period.handler
            .post(
                PeriodRunnable(period, 0)
            )
    }

    /**
     * Posts a PeriodRunnable with mode 1 rather than the 0 that endTracks uses.
     */
    override fun postUpdate() { val period = (delegate as RtspPeriod)
        period.handler
            .post(
                PeriodRunnable(period, 1)
            )
    }

    /**
     * The id indexes loaderWrappers directly, so an out-of-range id throws; the type argument is
     * not used.
     */
    override fun track(
        id: Int,
        type: Int
    ): TrackOutput {
        val wrapper = (delegate as RtspPeriod).loaderWrappers[id] as LoaderWrapper
        return wrapper.trackOutput
    }

    /**
     * Loader errors are rethrown first; then any stored fatal manifest error is thrown, and a null
     * one makes the elvis operator return normally.
     */
    @Throws(IOException::class)
    override fun maybeThrowError() {
        val source = (delegate as ManifestSource)
        source.manifestLoader.maybeThrowError()
        throw source.manifestFatalError ?: return
    }

    override fun onConnectionSuspended(cause: Int) {
        (delegate as ConnectionManager).handleSuspended(cause)
    }

    /**
     * Each setter forwards to ContentInfoApi on the same stored builder.
     */
    override fun setExtras(extras: Bundle?) {
        val builder = (delegate as ContentInfo.Builder)
        ContentInfoApi.setExtras(builder, extras)
    }

    override fun setUri(
        uri: Uri?
    ) { val builder = (delegate as ContentInfo.Builder)
        ContentInfoApi.setLinkUri(builder, uri)
    }

    override fun setFlags(flags: Int) {
        val builder = (delegate as ContentInfo.Builder)
        ContentInfoApi.setFlags(builder, flags)
    }

    /**
     * The payload wraps a freshly built platform ContentInfo; the builder itself stays in the
     * delegate.
     */
    override fun build(): ContentPayload {
        val builder = (delegate as ContentInfo.Builder)

        return ContentPayload(PlatformContentInfo(builder.build()))
    }

    /**
     * Records a fixed status code 2103 with result kind 1. If a result was already set, the
     * IllegalStateException is logged and swallowed, and the client's listeners are still notified
     * afterwards.
     */
    override fun onRequestReplaced(url: String?, status: Long, code: Long, elapsedRealtimeMs: Long) {
        val it = (delegate as RemoteRequest)
        try {
            val result = RequestResult(Status(2103, null, null), 1)
            it.setResult(result)
        } catch (e: IllegalStateException) {
            val logger = MediaClient.LOG
            Log.e(logger.tag, logger.format("Result already set when calling onRequestReplaced"), e)
        }
        for (listener in it.client.listeners) {
            listener.onRequestFinished(url, status, 2103, code, elapsedRealtimeMs)
        }
    }

    /**
     * Same pattern as onRequestReplaced, but it uses the caller's code with result kind 2;
     * listeners receive totalElapsedTimeMs and finishedTimeMs.
     */
    override fun onRequestCompleted(url: String?, status: Long, code: Int, elapsedRealtimeMs: JsonTransformV3?, totalElapsedTimeMs: Long, finishedTimeMs: Long) {
        val it = (delegate as RemoteRequest)
        try {
            val result = RequestResult(Status(code, null, null), 2)
            it.setResult(result)
        } catch (e: IllegalStateException) {
            val logger = MediaClient.LOG
            Log.e(logger.tag, logger.format("Result already set when calling onRequestCompleted"), e)
        }
        for (listener in it.client.listeners) {
            listener.onRequestFinished(url, status, code, totalElapsedTimeMs, finishedTimeMs)
        }
    }

    override fun getRoot(): View =
        delegate as ConstraintLayout

    /**
     * A null callback means the show event is skipped.
     */
    override fun onAdShowed() {
        val nativeAd = (delegate as PangleNativeAd)
        nativeAd.callback?.reportShown()
    }

    /**
     * Asks the factory for a loader configured with "BANNER", its stored adConfig and an empty
     * Bundle, then casts the result of loader.get() to BannerAd.
     */
    override fun j_5(): BannerAd {
        val factory = (delegate as AdLoaderFactory)
        return factory.buildLoader(factory.adConfig, null, "BANNER", null, null, 0, null, Bundle(), null)
            .loader.get() as BannerAd
    }

    override fun onAdDismissed() {}

    override fun onAdClicked() {
        val nativeAd = (delegate as PangleNativeAd)
        nativeAd.callback?.reportClicked()
    }

    // Pads the bitmap vertically into a 16:9 frame, keeping its width.
    override fun applyBitmap(bitmap: Bitmap?) {
        // A null bitmap skips the padding and delivers null.
        val resultBitmap = bitmap?.let {
            val targetWidth = it.width
            // For example, width 1600 gives 900 and width 1000 gives 562.5 + 0.5, which truncates
            // to 563.
            val paddedHeight = (targetWidth * 9f / 16f + 0.5f).toInt()

            val width = targetWidth.toFloat()
            val currentHeight = it.height
            // Centres the source vertically. A 1600x600 image in a 900-high frame gets dy 150. A
            // 1000x800 image in a 563-high frame gets dy -118.5, so its top and bottom are
            // cropped.
            val dy = (paddedHeight - currentHeight) / 2f
            val rectF = RectF(0f, dy, width, currentHeight + dy)
            // Some bitmaps report a null config, so ARGB_8888 is the fallback.
            val config = it.config ?: Bitmap.Config.ARGB_8888
            val padded = Bitmap.createBitmap(targetWidth, paddedHeight, config)
            Canvas(padded).drawBitmap(it, null, rectF, null)
            padded
        }

        val task = (delegate as ImageFetchTask)
        task.deliver(resultBitmap, 0)
    }

    /**
     * Chooses zip, gzip or plain JSON from the MIME type or URL suffix and parses it with Lottie.
     * When a cache key is given, it reads from a temp file and promotes that file after a
     * successful parse.
     */
    @Throws(IOException::class)
    fun parseLottieStream(context: Context, url: String, inputStream: InputStream, mimeType: String?, cacheKey: String?): LottieResult<LottieComposition> {
        // A missing MIME type is treated as JSON.
        val contentType = mimeType ?: "application/json"

        // The query is cut off before the suffix check, so "anim.lottie?v=2" counts as zip; zip is
        // tested before gzip, so a type matching both is handled as zip.
        val isZip = contentType.contains("application/zip") ||
            contentType.contains("application/x-zip") ||
            contentType.contains("application/x-zip-compressed") ||
            url.split("?")[0].endsWith(".lottie")

        val cache = (delegate as AnimationCache)

        val isGzip = contentType.contains("application/gzip") ||
            contentType.contains("application/x-gzip") ||
            url.split("?")[0].endsWith(".tgs")

        val format: CacheFormat
        val result: LottieResult<LottieComposition>
        if (isZip) {
            Logger.debug("Handling zip response.")
            format = CacheFormat.ZIP

            // When cacheKey is non-null, the stream is first written to a temp cache file and parsed
            // from that file, with the path as the cache key. Otherwise it is parsed straight from
            // the stream with no key.
            if (cacheKey != null) {
                val cacheFile = cache.writeTempFile(url, inputStream, format)
                result = LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(cacheFile)), url)
            } else {
                result = LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(inputStream), null)
            }
        } else if (isGzip) {
            Logger.debug("Handling gzip response.")
            format = CacheFormat.GZIP

            if (cacheKey != null) {
                val cacheFile = cache.writeTempFile(url, inputStream, format)
                result = LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(FileInputStream(cacheFile)), url)
            } else {
                result = LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(inputStream), null)
            }
        } else {
            Logger.debug("Received json response.")
            format = CacheFormat.JSON

            if (cacheKey != null) {
                val cacheFile = cache.writeTempFile(url, inputStream, format)
                result = LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(cacheFile.absolutePath), url)
            } else {
                result = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null)
            }
        }

        // The temp file is promoted only when a cache key was given and parsing produced a
        // composition; a failed parse leaves it as a temp file.
        if (cacheKey != null && result.value != null) {
            val cacheName = AnimationCache.fileNameFor(url, format, true)
            val file = File(cache.cacheDir(), cacheName)
            // Every ".temp" occurrence in the absolute path is removed, not just the suffix.
            val file2 = File(file.absolutePath.replace(".temp", ""))
            val wasSuccessful = file.renameTo(file2)
            Logger.debug("Copying temp file to real file (" + file2.toString() + ")")

            // A failed rename only logs a warning; the parsed result is still returned.
            if (!wasSuccessful) {
                Logger.warning("Unable to rename cache file " + file.absolutePath + " to " + file2.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * Creates a new pull parser from the shared factory on each call, with a null encoding so the
     * parser detects it. XML errors become malformed-manifest ParserExceptions, while I/O errors
     * propagate unchanged.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, inputStream: InputStream): Any {
        return try {
            val factory = (delegate as XmlPullParserFactory)
            val parser = factory.newPullParser()
            parser.setInput(inputStream, null)
            ManifestElementParser(uri.toString()).parse(parser) as Manifest
        } catch (e: XmlPullParserException) {
            throw ParserException.createForMalformedManifest(null, e)
        }
    }

    /**
     * A UDP-unsupported error while still on UDP switches the period to TCP. Any other error,
     * including a UDP one when TCP is already in use, is stored, and a null error clears the
     * stored one.
     */
    fun handleError(error: RtspPlaybackException?) {
        val period = (delegate as RtspPeriod)
        if (error is UdpUnsupportedException && !period.usingTcp) {
            RtspPeriod.retryWithTcp(period)
        } else {
            period.playbackException = error
        }
    }

    /**
     * Keys the lookup by the class's qualified name, so repeated requests for one class return the
     * same instance from the store; local and anonymous classes have no qualified name and are
     * rejected.
     */
    fun obtainViewModel(modelClass: Class<*>): ViewModel {
        val kotlinClass = modelClass.kotlin
        val canonicalName = kotlinClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(canonicalName)
        return (delegate as ViewModelProvider).get(key, kotlinClass.java as Class<ViewModel>)
    }

    /**
     * A missing or non-integer "settings_version" throws JSONException. Version 3 uses
     * JsonTransformV3, and any other version logs an error and falls back to the defaults.
     */
    @Throws(JSONException::class)
    fun parseSettings(jsonObj: JSONObject): SettingsData {
        val version = jsonObj.getInt("settings_version")

        val settingsJsonTransform: SettingsTransform = when (version) {
            3 -> {
                JsonTransformV3()
            }
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version +
                        ". Using default settings values.",
                    null
                )
                DefaultSettingsTransform()
            }
        }

        return settingsJsonTransform.buildFromJson(delegate as JsonTransformV3, jsonObj)
    }

}
