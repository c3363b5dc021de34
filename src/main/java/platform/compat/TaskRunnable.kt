/*
 * Runs one of many unrelated actions on a target object, chosen by an integer kind fixed at
 * construction. run() casts target to the type that kind expects, then either calls one method on
 * it or, for kinds 4, 7, 12, 13 and 15, performs a short sequence of steps. The class keeps no
 * state of its own between runs, and each branch reads or changes only the target and the helpers
 * it calls.
 */
package platform.compat

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.core.TypedDelegate
import cleanup.Cleanable
import com.adjust.sdk.ActivityHandler
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.AFLogger
import com.google.android.material.carousel.CarouselLayoutManager
import guard.ExceptionGuard
import app.ads2.DispatchRunnable
import feature.AbstractFeature
import metadata.UserMetadata
import androidx.core.app.ActivityRecreatorAccess
import androidx.fragment.app.FragmentAccess
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerAccess
import release.Releasable
import request.RequestState
import scheduling.TaskScheduler
import storage.KeyValueMap
import metastore.Dispatcher
import streams.StreamCloser
import tasks.SafeRunnable
import java.io.ByteArrayInputStream
import java.lang.reflect.Method
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // A target whose type does not match its kind fails the cast with ClassCastException;
        // casts to generic types such as ArrayList<View> check only the outer class, so wrong
        // element types show up later.
        when (kind) {
            0 -> (target as TaskWorker).runTask()
            1 -> (target as StateHolder).currentIndex = -1
            2 -> (target as ConsentErrorType).execute()
            3 -> (target as CarouselLayoutManager).o0()
            4 -> {
                val state = target as RequestState
                (state.pendingWrite as AtomicReference<Any?>).set(null)
                var metadata: Map<String, String>? = null
                synchronized(state) {
                    val pending = state.pendingMap as AtomicMarkableReference<KeyValueMap>
                    // Only a marked map is copied, and the mark is then cleared, so a repeated run
                    // with no new change finds it unmarked and writes nothing.
                    if (pending.isMarked) {
                        val responseData = pending.reference
                        metadata = synchronized(responseData) {
                            // The copy is taken while holding the map's own lock and wrapped as
                            // unmodifiable, so the dispatcher gets a fixed snapshot that later
                            // edits to keyValues do not touch.
                            Collections.unmodifiableMap(HashMap(responseData.keyValues))
                        }
                        pending.set(pending.reference, false)
                    }
                }
                // The dispatcher call runs after both locks are released; when nothing was marked,
                // metadata stays null and no write happens.
                metadata?.let { m ->
                    val callback = state.writeTarget as UserMetadata
                    (callback.dispatcher as Dispatcher).writeKeys(callback.sessionId as String, m, state.isInternal)
                }
            }
            5 -> (target as TypedDelegate).prepareTracks()
            6 -> (target as HandlerThread).quit()
            7 -> {
                val activity = target as Activity
                // A finishing activity is left alone and nothing is recreated.
                if (!activity.isFinishing) {
                    val androidVersion = Build.VERSION.SDK_INT
                    // From API 28 recreate() is used directly; below it the reflective path is
                    // tried first.
                    if (androidVersion >= 28) {
                        activity.recreate()
                    } else {
                        // korsk is true only on API 26 and 27, the only versions where
                        // relaunchMethod is invoked; on lower versions the same path wraps a plain
                        // recreate() in the callback setup.
                        val korsk = androidVersion == 26 || androidVersion == 27
                        val relaunchMethod: Method? = ActivityRecreatorAccess.requestRelaunchMethod
                        // Relaunches through the activity thread when possible, otherwise falls back to recreate()
                        if ((!korsk || relaunchMethod != null) &&
                            (ActivityRecreatorAccess.performStopMethod != null || ActivityRecreatorAccess.performStopLegacyMethod != null)
                        ) {
                            // Any throwable from the reflective reads or the relaunch is swallowed
                            // and control falls to the plain recreate() after the try; if the
                            // relaunch throws, the finally block has already posted kind 16 before
                            // that fallback runs.
                            try {
                                val token = ActivityRecreatorAccess.tokenField.get(activity)
                                // A null token or activity thread skips straight to the plain
                                // recreate() after the try.
                                if (token != null) {
                                    val activityThread = ActivityRecreatorAccess.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application: Application = activity.application
                                        val callbacks = ActivityRecreatorAccess.newLifecycleCheckCallbacks(activity)
                                        // The callbacks are registered before the relaunch, and
                                        // the DispatchRunnable of kind 15 carrying them and the
                                        // token is queued on the main handler rather than run
                                        // inline.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler: Handler = ActivityRecreatorAccess.mainHandler
                                        handler.post(DispatchRunnable(callbacks, false, token, 15))
                                        try {
                                            if (korsk) {
                                                // On API 26 and 27 the relaunch goes through the
                                                // reflected method with the token and fixed null,
                                                // zero and false arguments; otherwise recreate() is
                                                // called inside the same callback setup.
                                                relaunchMethod!!.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Kind 16 is posted with the application and callbacks
                                            // whether the relaunch succeeded or threw.
                                            handler.post(DispatchRunnable(application, false, callbacks, 16))
                                        }
                                        // Returning here keeps the fallback recreate() from
                                        // running a second time after a successful pass.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            8 -> (target as Releasable).release()
            9 -> {
                val view = target as View
                val systemService = view.context.getSystemService(InputMethodManager::class.java)
                // The !! throws NullPointerException if the context returns no InputMethodManager;
                // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
                systemService!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            10 -> StreamCloser.close(target as ByteArrayInputStream)
            11 -> (target as Cleanable).clean()
            12 -> {
                val feature = target as AbstractFeature
                // The feature is wrapped in a SafeRunnable of kind 20 and handed to its own
                // scheduler instead of being run here.
                val runnable = SafeRunnable(feature, 20)
                (feature.scheduler as TaskScheduler).schedule(runnable)
            }
            13 -> {
                val views = target as ArrayList<View>
                // 4 equals View.INVISIBLE.
                FragmentAccess.setViewVisibility(views, 4)
            }
            14 -> FragmentAccess.restoreViewRegistryState(target as Fragment)
            15 -> {
                val lifecycle = target as ProcessLifecycleOwner
                // Example: resumedCounter 0 and startedCounter 0 give ON_PAUSE then ON_STOP;
                // resumedCounter 1 and startedCounter 0 give ON_STOP only if pauseSent was already
                // true from an earlier run.
                val providerRef = ProcessLifecycleOwnerAccess.resumedCounter(lifecycle)
                val registry = ProcessLifecycleOwnerAccess.registry(lifecycle)
                if (providerRef == 0) {
                    ProcessLifecycleOwnerAccess.setPauseSent(lifecycle, true)
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP requires pauseSent, which the branch above sets when resumedCounter is
                // zero, so a pause dispatched in this run always comes before the stop.
                if (ProcessLifecycleOwnerAccess.startedCounter(lifecycle) == 0 && ProcessLifecycleOwnerAccess.pauseSent(lifecycle)) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    ProcessLifecycleOwnerAccess.setStopSent(lifecycle, true)
                }
            }
            // Kinds 16 to 28 each pass the target to one library method and do nothing else.
            16 -> ActivityHandler.b(target as ActivityHandler)
            17 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            18 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            19 -> MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            20 -> MaxFullscreenAdImpl.b.d(target as MaxFullscreenAdImpl.b)
            21 -> com.applovin.impl.sdk.b.a(target as com.applovin.impl.sdk.b)
            22 -> com.applovin.impl.sdk.f.a(target as com.applovin.impl.sdk.f)
            23 -> com.applovin.impl.sdk.k.b(target as com.applovin.impl.sdk.k)
            24 -> com.applovin.impl.sdk.network.b.d(target as com.applovin.impl.sdk.network.b)
            25 -> MaxNativeAdView.c(target as MaxNativeAdView)
            26 -> MaxAdPlacer.c(target as MaxAdPlacer)
            27 -> AFLogger.c(target as Function1<Object, Unit>)
            28 -> (target as com.facebook.f).a()
            else -> {
                // Every kind not matched above, negative ones included, ends here, so an unknown
                // kind whose target has another type fails this cast.
                val reason = target as com.facebook.appevents.n_2
                // Skipped while ExceptionGuard flags h_2; any throwable is handed to ExceptionGuard
                // instead of escaping run().
                if (!ExceptionGuard.isCrashing(com.facebook.appevents.h_2::class.java)) {
                    try {
                        com.facebook.appevents.h_2.d(reason)
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(com.facebook.appevents.h_2::class.java, e)
                    }
                }
            }
        }
    }
}
