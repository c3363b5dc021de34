/*
 * Runs one of several deferred jobs, chosen by caseId, using values held in four untyped slots.
 * The first constructor fills the slots in argument order. The second puts its Context in other1
 * and its KeyEvent.Callback in other2, so the caller must match the layout that each branch casts.
 * Branch 0 shows or abandons an AdMob interstitial based on the activity's lifecycle, 1 forwards a
 * stream event, 2 saves user metadata for a session, and 3 hands an event to a transport backend.
 * Branches 13 and 14 run reflective billing queries through a proxy listener, the default branch
 * runs a click-event prediction, and the rest pass their slots to static AppLovin methods. Each
 * cast is unchecked, so a slot of the wrong type throws ClassCastException when run is called.
 */
package app.admob

import androidx.appcompat.app.AppCompatActivity
import adconfig.AdConfig
import app.ads.MultiStepAdListener
import app.ads.ReloadAdListener
import ads.interstitial.InterstitialManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle.State
import billing.BillingBridge
import billing.LegacyBillingBridge
import billing.ListenerHandler
import billing.ProductType
import billing.ReflectionUtils
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.Utility
import com.google.android.gms.internal.ads.T9_2
import common.IoUtils
import delivery.DeliveryBackend
import dispatch.StreamData
import dispatch.StreamEntry
import dispatch.StreamEvent
import dispatch.StreamListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import metadata.UserMetadata
import metastore.Dispatcher
import metastore.MetadataEntry
import metastore.UserIdJson
import ml.ModelTask
import ml.Models
import scheduler.Scheduler
import scheduling.DefaultScheduler
import guard.ExceptionGuard
import suggestions.Features
import suggestions.PredictionHistory
import suggestions.ViewClickTracker
import tasks.TaskCompleter
import transport.TaskRequest
import transport.TransportEvent
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.logging.Logger
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred tasks, selected by [caseId],
 * using up to four captured values.
 */
class SwitchRunnable : Runnable {
    /**
     * The meaning of each slot depends on caseId. The fields are public JVM fields, and because
     * they are vals they are fixed once the object is built.
     */
    @JvmField
    val other0: Any?
    @JvmField
    val other1: Any?
    @JvmField
    val other2: Any?
    @JvmField
    val other3: Any?
    @JvmField
    val caseId: Int

    /**
     * Stores the slots exactly as given, so other0 to other3 receive the four arguments in order.
     */
    constructor(other0: Any?, other1: Any?, other2: Any?, other3: Any?, caseId: Int) : super() {
        this.caseId = caseId
        this.other0 = other0
        this.other1 = other1
        this.other2 = other2
        this.other3 = other3
    }

    /**
     * The second and third arguments land in swapped slots: context goes to other1 and callback to
     * other2. Branches 0 and 6 read a Context from other1, which fits this layout.
     */
    constructor(other0: Any?, callback: KeyEvent.Callback?, context: Context?, other3: Any?, caseId: Int) : super() {
        this.caseId = caseId
        this.other0 = other0
        this.other1 = context
        this.other2 = callback
        this.other3 = other3
    }

    /**
     * Only one branch runs per call. Any caseId outside 0 to 14 falls to the else branch and runs
     * the prediction job.
     */
    public override fun run() {
        // The writer is declared outside the when so that branch 2's finally block can close it
        // even if opening or writing the file fails partway.
        var fileWriter: BufferedWriter? = null
        when (this.caseId) {
            0 -> {
                val loader = this.other0 as AdMobLoader
                val context = this.other1 as Context
                val lifecycle = (context as AppCompatActivity).lifecycle
                // The interstitial is shown only if the activity is at least RESUMED. In any
                // earlier state it takes the failure and reload path instead.
                val resumed = lifecycle.currentState.isAtLeast(State.RESUMED)
                val listener = this.other2 as MultiStepAdListener
                if (resumed) {
                    // When ads are enabled, a loading indicator is shown and a follow-up task is
                    // posted 1500 ms later. The interstitial itself is shown right away whether or
                    // not this flag is set.
                    if (loader.adsEnabled) {
                        listener.showLoading()
                        Handler().postDelayed(TaskDispatcher(loader, 1, context), 1500L)
                    }
                    Log.i("AzAdmob", "start show InterstitialAd ${lifecycle.currentState.name}/${ProcessLifecycleOwner.get().lifecycle.currentState.name}")
                    val interstitialAd = this.other3 as InterstitialAd
                    // The Context from other1 is cast to Activity here and to AppCompatActivity
                    // above, so branch 0 needs an AppCompatActivity in that slot.
                    interstitialAd.show(context as Activity)
                } else {
                    // The splash dialog is dismissed only if it is showing and its activity is not
                    // destroyed. Any exception from dismiss is printed and does not stop the
                    // reload below.
                    val dialog: Dialog? = loader.splashDialog
                    if (dialog != null && dialog.isShowing && !(context as Activity).isDestroyed) {
                        try {
                            loader.splashDialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    Log.e("AzAdmob", "showInterstitialAd:   show fail in background after show loading ad")
                    Log.d("AzAds", "onAdFailedToShow: ")
                    // The flag is set back to true before the splash ad is requested again, so
                    // another show attempt is possible after this failure.
                    InterstitialManager.canShowAdFlag.value = true
                    AdMobLoader.getInstance()
                    // The ad unit id comes from the listener's AdConfig request. The new request
                    // gets a ReloadAdListener that wraps the same listener.
                    val adUnitId = ((listener.adConfig as AdConfig).request as T9_2).d
                    AdMobLoader.loadSplashAd(
                        listener.context as Context,
                        adUnitId,
                        ReloadAdListener(listener, 1)
                    )
                }
            }
            1 -> {
                // Passes the entry's id together with the event and its data to the listener
                // captured in other1.
                val entryId = (this.other0 as StreamEntry).id
                (this.other1 as StreamListener).onEvent(entryId, this.other2 as StreamEvent, this.other3 as StreamData)
            }
            2 -> {
                val metadata = this.other0 as UserMetadata
                // The user id is read from the reference once to decide whether to write the file
                // and again to get the value stored in the JSON. A change between the two reads
                // can put a different value, including null, into the file.
                val userId = (metadata.userIdRef as AtomicMarkableReference<*>).reference as String?
                val sessionId = this.other1 as String
                val dispatcher = metadata.dispatcher as Dispatcher
                if (userId != null) {
                    val currentUserId = (metadata.userIdRef as AtomicMarkableReference<*>).reference as String?
                    val userDataFile = dispatcher.fileStore.sessionFile(sessionId, "user-data")
                    try {
                        val json: JSONObject = UserIdJson()
                        json.put("userId", currentUserId)
                        val userJson = json.toString()
                        // The JSON is written with the dispatcher's charset and flushed. A
                        // serialization or I/O error is logged as a warning and does not stop the
                        // key writes below.
                        fileWriter = BufferedWriter(OutputStreamWriter(FileOutputStream(userDataFile), Dispatcher.CHARSET))
                        fileWriter.write(userJson)
                        fileWriter.flush()
                    } catch (e: Exception) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        // Closes the writer on both success and failure. The message is used if
                        // closing fails.
                        IoUtils.closeQuietly(fileWriter, "Failed to close user metadata file.")
                    }
                }
                // Custom keys are written only if the map is not empty. They are written with
                // false as the third argument.
                val customKeys = this.other2 as Map<String, String?>
                if (customKeys.isNotEmpty()) {
                    dispatcher.writeKeys(sessionId, customKeys, false)
                }
                // Internal entries are written only if the list is not empty. The two writes are
                // independent, so either one, both or neither may happen.
                val internalKeys = this.other3 as MutableList<MetadataEntry?>
                if (internalKeys.isNotEmpty()) {
                    dispatcher.writeEntries(sessionId, internalKeys)
                }
                return
            }
            3 -> {
                val request = this.other1 as TaskRequest
                val backendName = request.backendName
                val taskCompleter = this.other2 as TaskCompleter
                val event = this.other3 as TransportEvent
                val scheduler = this.other0 as DefaultScheduler
                val logger: Logger = DefaultScheduler.LOGGER
                try {
                    // Looks up the backend by name. If none is registered, the completer gets an
                    // IllegalArgumentException and nothing is scheduled.
                    val backend = scheduler.backendRegistry.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        taskCompleter.complete(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event before a TransportRunnable carrying the
                        // request and the decorated event goes to the retry policy's execute.
                        val decorated = (backend as DeliveryBackend).decorate(event)
                        (scheduler.retryPolicy as Scheduler).execute(TransportRunnable(scheduler, request, decorated, 2))
                        // Completing with null happens as soon as execute returns. It marks the
                        // event as handed off, not as delivered.
                        taskCompleter.complete(null)
                    }
                } catch (e: Exception) {
                    val message = e.message
                    logger.warning("Error scheduling event $message")
                    taskCompleter.complete(e)
                }
            }
            // Branches 4 to 12 only cast their slots and pass them to the named static method. No
            // extra logic runs here.
            4 -> a1_2.b(
                this.other0 as a1_2,
                this.other1 as com.applovin.impl.adview.a_2,
                this.other2 as Activity,
                this.other3 as String
            )
            5 -> com.applovin.impl.h_2.a(
                this.other0 as com.applovin.impl.h_2,
                this.other1 as com.applovin.impl.h_2.b,
                this.other2 as String,
                this.other3 as String
            )
            // Here the arguments are not in slot order: other3 is passed before other2.
            6 -> h2_2.c(
                this.other0 as h2_2,
                this.other1 as Context,
                this.other3 as AppLovinFullscreenAdViewObserver,
                this.other2 as ViewGroup
            )
            7 -> l2_2.r(
                this.other0 as AppLovinAdViewEventListener,
                this.other1 as AppLovinAd,
                this.other2 as AppLovinAdView,
                this.other3 as AppLovinAdViewDisplayErrorCode
            )
            // other2 is passed before other1 in this call.
            8 -> MaxFullscreenAdImpl.j(
                this.other0 as MaxFullscreenAdImpl,
                this.other2 as Activity,
                this.other1 as Context,
                this.other3 as com.applovin.impl.mediation.d_2.b
            )
            9 -> MaxFullscreenAdImpl.c(
                this.other0 as MaxFullscreenAdImpl,
                this.other1 as String,
                this.other2 as String,
                this.other3 as Activity
            )
            10 -> com.applovin.impl.sdk.c_2.b(
                this.other0 as com.applovin.impl.sdk.c_2,
                this.other1 as File,
                this.other2 as com.applovin.impl.sdk.c_2.c_3,
                this.other3 as com.applovin.impl.sdk.c_2.a_2
            )
            11 -> ImageViewUtils.c(
                this.other0 as String,
                this.other1 as com.applovin.impl.sdk.j_2,
                this.other2 as ImageView,
                this.other3 as Uri
            )
            12 -> z1_2.a(
                this.other0 as z1_2,
                this.other1 as String,
                this.other2 as y1_2,
                this.other3 as JSONObject
            )
            13 -> {
                val eventAccessor = this.other0 as LegacyBillingBridge
                val callback = this.other1 as Runnable
                val requestType = this.other2 as ProductType
                val args = this.other3 as ArrayList<Any?>
                // The whole query is skipped if ExceptionGuard has shielded this class. A
                // Throwable thrown inside the branch goes to ExceptionGuard, not to the caller.
                if (!ExceptionGuard.isShielded(LegacyBillingBridge::class.java)) {
                    try {
                        // The proxy implements the bridge's listener interface, and
                        // ListenerHandler routes its calls to the bridge together with the
                        // callback from other1.
                        val callbackProxy = Proxy.newProxyInstance(
                            eventAccessor.listenerClass.classLoader,
                            arrayOf(eventAccessor.listenerClass),
                            ListenerHandler(eventAccessor, callback)
                        )
                        // Builds the query parameters from the product type and the argument list.
                        val cacheKey = eventAccessor.paramsFactory.create(requestType, args)
                        val responseState = eventAccessor.clientClass
                        val cacheState = eventAccessor.queryMethod
                        var rawResponse: Any? = null
                        // If reading the client fails or the bridge instance is shielded, the
                        // Throwable goes to ExceptionGuard and null is passed on as the client.
                        if (!ExceptionGuard.isShielded(eventAccessor)) {
                            try {
                                rawResponse = eventAccessor.client
                            } catch (throwable: Throwable) {
                                ExceptionGuard.handle(eventAccessor, throwable)
                            }
                        }
                        // Calls the query method on the client class reflectively, passing the
                        // client, the built parameters and the proxy listener.
                        ReflectionUtils.invoke(responseState, cacheState, rawResponse, cacheKey, callbackProxy)
                    } catch (throwable: Throwable) {
                        ExceptionGuard.handle(LegacyBillingBridge::class.java, throwable)
                    }
                }
            }
            14 -> {
                val eventEmitter = this.other0 as BillingBridge
                val successCallback = this.other1 as Runnable
                val requestType = this.other2 as ProductType
                val context = this.other3 as ArrayList<Any?>
                // Follows the same steps as branch 13, with two differences: the success callback
                // is wrapped in an array for ListenerHandler, and the query is skipped entirely if
                // buildQueryParams returns null.
                if (!ExceptionGuard.isShielded(BillingBridge::class.java)) {
                    try {
                        val successProxy = Proxy.newProxyInstance(
                            eventEmitter.listenerClass.classLoader,
                            arrayOf(eventEmitter.listenerClass),
                            ListenerHandler(eventEmitter, arrayOf<Any?>(successCallback))
                        )
                        val queryResult = eventEmitter.buildQueryParams(requestType, context)
                        if (queryResult != null) {
                            val target = eventEmitter.clientClass
                            val cachedSuccessful = eventEmitter.queryMethod
                            var delegate: Any? = null
                            // A failed or shielded client read leaves delegate null, and the
                            // reflective call below still runs with that null.
                            if (!ExceptionGuard.isShielded(eventEmitter)) {
                                try {
                                    delegate = eventEmitter.client
                                } catch (throwable: Throwable) {
                                    ExceptionGuard.handle(eventEmitter, throwable)
                                }
                            }
                            ReflectionUtils.invoke(target, cachedSuccessful, delegate, queryResult, successProxy)
                        }
                    } catch (throwable: Throwable) {
                        ExceptionGuard.handle(BillingBridge::class.java, throwable)
                    }
                }
            }
            else -> {
                // Reads the view tree JSON, the clicked button's text, the tracker and a path id
                // for the prediction history.
                val viewTree = this.other0 as JSONObject
                val buttonText = this.other1 as String
                val tracker = this.other2 as ViewClickTracker
                val pathId = this.other3 as String
                // The prediction runs only if ViewClickTracker is not shielded by ExceptionGuard.
                if (!ExceptionGuard.isShielded(ViewClickTracker::class.java)) {
                    try {
                        try {
                            // The app name is lowercased with the default locale and used for both
                            // the dense and the text features.
                            val appName =
                                Utility.getAppName(com.facebook.o_2.a()).lowercase(Locale.getDefault())
                            val denseFeatures = Features.denseFeatures(appName, viewTree)
                            val textFeature =
                                Features.textFeature(buttonText, tracker.activityName, appName)
                            // If no dense features can be built, nothing is predicted or recorded.
                            if (denseFeatures != null) {
                                val mlResult = Models.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeatures),
                                    arrayOf(textFeature)
                                )
                                // Only the first label of a non-null result is used. It is
                                // recorded under pathId whether or not it is "other".
                                if (mlResult != null) {
                                    val predictedEvent = mlResult[0]
                                    PredictionHistory.add(pathId, predictedEvent)
                                    // A label of "other" is stored in the history but gets no
                                    // further processing.
                                    if (predictedEvent != "other") {
                                        Features.processPrediction(predictedEvent, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (throwable: Throwable) {
                        // Errors that are not Exception subclasses get here and are passed to
                        // ExceptionGuard. Exceptions are caught by the inner catch, which ends the
                        // prediction without reporting anything.
                        ExceptionGuard.handle(ViewClickTracker::class.java, throwable)
                    }
                }
            }
        }
    }
}
