/*
 * Packs a receiver, an argument, an extra value and a case index into one Runnable, so that any of
 * twenty-nine numbered actions, or a fallback for every other index, can be posted to a handler or
 * executor and run later. When run executes, it switches on caseIndex, casts the three stored
 * values to the types that case expects, and hands them to ad loaders, media and DRM event
 * dispatchers, a session controller, login handlers, a messaging service, a datagram receive loop,
 * a player queue tracker, remote-config personalization or a billing wrapper. No state is shared
 * between cases; each one reads only its own three values. Callers must pair each index with
 * values of matching types, because a mismatch fails with ClassCastException only when run
 * executes, not when the task is built.
 */
package app.admob

import app.binding.QueueTracker

import com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId

import app.session.SearchErrorCallback
import app.session.KitSource
import app.session.SessionCallback
import app.session.SessionController

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle.State

import com.google.android.gms.ads.AdError
import app.adcallback.AdCallback
import app.callback.ResultCallback

import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.q4_2
import com.applovin.impl.r4_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x7
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1zSDK
import com.appsflyer.internal.AFc1dSDK
import com.appsflyer.internal.AFi1iSDK
import com.appsflyer.internal.AFj1zSDK
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.tasks.TaskCompletionSource

import com.google.android.exoplayer2.Timeline.Period
import app.player.PlayerListener

import app.analytics.AnalyticsCollector
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableCollection
import app.search.SearchOptions
import da.SessionState
import app.playback.ListenerHolder
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import app.config.PersonalizationListener
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.analytics.connector.AnalyticsConnector
import javax.inject.Provider
import kotlin.jvm.internal.Ref.ObjectRef
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import app.billing.BillingTask
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import guard.ExceptionGuard

import androidx.appcompat.app.AppCompatActivity

import java.io.IOException
import java.net.DatagramPacket
import java.util.concurrent.Executor

/**
 * Runs one of several deferred actions, selected by [caseIndex], on the three captured values.
 */
class RunnableTask(val receiver: Any?, val argument: Any?, val extra: Any?, val caseIndex: Int) : Runnable {
    /**
     * Every branch ends by returning, so exactly one action runs per call. Exceptions that a
     * branch does not catch itself leave run and reach the thread that executes the task.
     */
    override fun run() {
        when (caseIndex) {
            0 -> {
                val admobLoader = receiver as AdMobLoader
                val context = argument as AppCompatActivity
                val lifecycle = context.lifecycle
                // RESUMED is the highest lifecycle state, so isAtLeast is true only when the
                // activity is actually resumed; STARTED, CREATED or DESTROYED all take the
                // background failure path below.
                val resumed = lifecycle.currentState.isAtLeast(State.RESUMED)
                // The callback is cast as nullable, but every path below calls it through !!, so
                // callers must supply a non-null AdCallback for case 0.
                val callback = extra as AdCallback?
                if (resumed) {
                    // When nextActionBeforeShow is set, onNextAction fires before the ad shows,
                    // and a TaskDispatcher task follows 1500 ms later; Handler() binds to the current
                    // thread's looper, so run must be on a looper thread.
                    if (admobLoader.nextActionBeforeShow) {
                        callback!!.onNextAction()
                        Handler().postDelayed(TaskDispatcher(admobLoader, 0, context), 1500L)
                    }
                    // A loaded splash interstitial is shown; without one, the loading dialog is
                    // closed and the flow goes straight to onNextAction.
                    if (admobLoader.splashAd != null) {
                        // The log line records both the activity's lifecycle state and the whole
                        // process's state at the moment the show is attempted.
                        Log.i("AzAdmob", "start show InterstitialAd " + lifecycle.currentState.name + "/" + ProcessLifecycleOwner.get().lifecycle.currentState.name)
                        admobLoader.splashAd.show(context)
                        // isShowingSplash is cleared right after show is requested, not when the ad is
                        // dismissed.
                        admobLoader.isShowingSplash = false
                    } else {
                        val splashDialog = admobLoader.splashDialog
                        if (splashDialog != null) {
                            try {
                                // Any exception from dismiss is printed and swallowed, so
                                // onNextAction and the flag reset below still run.
                                splashDialog.dismiss()
                            } catch (exception: java.lang.Exception) {
                                exception.printStackTrace()
                            }
                        }
                        callback!!.onNextAction()
                        admobLoader.isShowingSplash = false
                    }
                } else {
                    val splashDialog2 = admobLoader.splashDialog
                    // In the background path, dismiss is tried only when the dialog is still
                    // showing and the activity is not destroyed, unlike the resumed path, which
                    // dismisses whenever a dialog exists.
                    if (splashDialog2 != null && splashDialog2.isShowing && !context.isDestroyed) {
                        try {
                            admobLoader.splashDialog.dismiss()
                        } catch (exception2: java.lang.Exception) {
                            exception2.printStackTrace()
                        }
                    }
                    admobLoader.isShowingSplash = false
                    Log.e("AzAdmob", "onShowSplash:   show fail in background after show loading ad")
                    // isShowingSplash is already false when this failure callback runs, and the
                    // error carries code 0 with the domain "AzAds".
                    callback!!.onAdFailedToShow(AdError(0, " show fail in background after show loading ad", "AzAds", null))
                }
                return
            }
            1 -> {
                // Forwards a downstream format change to the listener in argument, using the
                // window index and period id held by the dispatcher and the load data in extra.
                val dispatcher = receiver as EventDispatcher
                val windowIndex = dispatcher.windowIndex
                val loadData = extra as MediaLoadData
                (argument as MediaSourceEventListener).onDownstreamFormatChanged(windowIndex, dispatcher.mediaPeriodId, loadData)
                return
            }
            2 -> {
                // The session name is stored on the controller before the kit is loaded, so it is
                // set even when loadKit returns null.
                val holder = (receiver as SessionCallback).holder
                val sessionName = argument as String?
                val controller = holder.value as SessionController
                controller.sessionName = sessionName
                val kitSource = extra as KitSource
                val kit = kitSource.loadKit()
                val manager = controller.sessionManager
                if (kit != null) {
                    val config = manager.config
                    val kitId = kitSource.kitId()
                    val kitRegistry = config.kitRegistry
                    // put replaces any kit already registered under the same id, and kitsChanged
                    // is set only when a kit was actually added.
                    kitRegistry.kits.put(kitId, kit)
                    manager.kitsChanged = true
                }
                // refresh runs whether or not a kit was loaded, so a null kit still triggers a
                // refresh with the new session name.
                manager.refresh()
                return
            }
            3 -> {
                // Cases 3 through 20 do no work of their own: each casts the three values and
                // passes them, in order, to one static method, with the receiver as the first
                // argument.
                a1_2.c(receiver as a1_2, argument as com.applovin.impl.sdk.ad.b, extra as ResultCallback)
                return
            }
            4 -> {
                a1_2.a(receiver as a1_2, argument as List<*>, extra as ResultCallback)
                return
            }
            5 -> {
                com.applovin.impl.adview.a_2.m(receiver as com.applovin.impl.adview.a_2, argument as String, extra as String)
                return
            }
            6 -> {
                d5_2.e(receiver as d5_2, argument as r4_2, extra as q4_2.a_2)
                return
            }
            7 -> {
                g4_2.a(receiver as g4_2, argument as Executor, extra as g4_2.b)
                return
            }
            8 -> {
                l2_2.B(receiver as MaxAdReviewListener, argument as String, extra as MaxAd)
                return
            }
            9 -> {
                MaxAdViewImpl.m(receiver as MaxAdViewImpl, argument as com.applovin.impl.mediation.ads.a_2.a_3, extra as com.applovin.impl.mediation.d_2.b)
                return
            }
            10 -> {
                MaxFullscreenAdImpl.b.a(receiver as MaxFullscreenAdImpl.b, argument as String, extra as MaxError)
                return
            }
            11 -> {
                s3_2.d(receiver as s3_2, argument as String, extra as Runnable)
                return
            }
            12 -> {
                s3_2.g(receiver as s3_2, argument as View, extra as List<*>)
                return
            }
            13 -> {
                com.applovin.impl.sdk.network.b.e(receiver as com.applovin.impl.sdk.network.b, argument as com.applovin.impl.sdk.network.d_2, extra as AppLovinPostbackListener)
                return
            }
            14 -> {
                val imageView = extra as ImageView
                ImageViewUtils.g(receiver as com.applovin.impl.sdk.j_2, argument as Bitmap, imageView)
                return
            }
            15 -> {
                u0_2.b(receiver as u0_2, argument as q0_2, extra as Activity)
                return
            }
            16 -> {
                x7.f(receiver as x7, argument as com.applovin.impl.sdk.network.e_2, extra as AppLovinPostbackListener)
                return
            }
            17 -> {
                z1_2.b(receiver as z1_2, argument as y1_2, extra as List<*>)
                return
            }
            18 -> {
                AFa1zSDK.b(receiver as AFa1zSDK, argument as Context, extra as Intent)
                return
            }
            19 -> {
                AFc1dSDK.a(receiver as AFc1dSDK, argument as Throwable, extra as String)
                return
            }
            20 -> {
                AFj1zSDK.c(receiver as AFj1zSDK, argument as AFi1iSDK, extra as Runnable)
                return
            }
            21 -> {
                val customTabLoginMethodHandler = receiver as CustomTabLoginMethodHandler
                val request = argument as LoginClient.Request
                val values = extra as Bundle
                try {
                    // If processCodeExchange throws, onComplete is called with a null bundle and the
                    // exception, so the handler sees either success or the error, never both.
                    customTabLoginMethodHandler.processCodeExchange(request, values)
                    // On success, the same values bundle that processCodeExchange consumed is
                    // handed to onComplete, with no error.
                    customTabLoginMethodHandler.onComplete(request, values, null)
                } catch (facebookException: com.facebook.FacebookException) {
                    customTabLoginMethodHandler.onComplete(request, null, facebookException)
                }
                return
            }
            22 -> {
                val nativeAppLoginMethodHandler = receiver as NativeAppLoginMethodHandler
                val request = argument as LoginClient.Request
                val values = extra as Bundle
                // A successful exchange goes to handleResultOk with the original values bundle;
                // either kind of failure goes to handleResultError instead.
                try {
                    nativeAppLoginMethodHandler.processCodeExchange(request, values)
                    nativeAppLoginMethodHandler.handleResultOk(request, values)
                    return
                } catch (serviceException: com.facebook.FacebookServiceException) {
                    val requestError = serviceException.requestError
                    nativeAppLoginMethodHandler.handleResultError(request, requestError.errorType, requestError.errorMessage, requestError.errorCode.toString())
                    return
                } catch (facebookException: com.facebook.FacebookException) {
                    nativeAppLoginMethodHandler.handleResultError(request, null, facebookException.message, null)
                    return
                }
            }
            23 -> {
                val intent = argument as Intent
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = extra as TaskCompletionSource<Any?>
                val messagingService = receiver as com.google.firebase.messaging.EnhancedIntentService
                // setResult sits in finally, so the task completes with a null result even when
                // handleIntent throws; the exception still leaves run after the result is set.
                try {
                    messagingService.handleIntent(intent)
                    return
                } finally {
                    taskCompletionSource.setResult(null)
                }
            }
            24 -> {
                // Receives datagrams until the session leaves phase 1, passing each packet and the
                // search options to handlePacket.
                val searchOptions = argument as SearchOptions
                val sessionState = receiver as SessionState
                try {
                    while (1 == sessionState.phase) {
                        // A new 8192-byte buffer is allocated for every packet, so a packet handed
                        // to handlePacket is not overwritten by the next receive. Under
                        // DatagramSocket rules, bytes beyond 8192 in a datagram are discarded.
                        val buffer = ByteArray(8192)
                        val packet = DatagramPacket(buffer, 8192)
                        sessionState.socket!!.receive(packet)
                        sessionState.handlePacket(packet, searchOptions)
                    }
                } catch (e: IOException) {
                    // An IOException is reported only when the socket is still open or the phase
                    // is still 1. For example, if the phase has moved away from 1 and the socket
                    // was closed, the resulting exception is silently dropped.
                    if (!sessionState.socket!!.isClosed || 1 == sessionState.phase) {
                        (extra as SearchErrorCallback).onError(e)
                    }
                }
                return
            }
            25 -> {
                val playerListener = receiver as PlayerListener
                // The collection from argument becomes the new media period queue, and its first
                // element becomes the playing period.
                val periods = (argument as ImmutableCollection<*>).asList()
                val analyticsCollector = playerListener.analyticsCollector
                val player = analyticsCollector.player
                val tracker = analyticsCollector.queueTracker
                // copyOf replaces the whole queue, so periods from the previous call do not carry
                // over.
                tracker.mediaPeriodQueue = ImmutableList.copyOf(periods)
                // With an empty list, playingPeriod and readingPeriod keep their old values, and
                // extra is never cast.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0) as MediaPeriodId?
                    val readingPeriod = extra as MediaPeriodId
                    tracker.readingPeriod = readingPeriod
                }
                // currentPeriod is computed from the player, queue, playing period and period only
                // when it is unset, so an existing value survives a queue change.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(player, tracker.mediaPeriodQueue as ImmutableList<*>?, tracker.playingPeriod as MediaPeriodId?, tracker.period as Period?)
                }
                // update runs with the player's current timeline on every call, including when the
                // queue is empty.
                tracker.update(player.currentTimeline)
                return
            }
            26 -> {
                val analyticsCollector = ((receiver as com.google.android.gms.internal.measurement.b).c as ListenerHolder).listener as AnalyticsCollector
                val pair = argument as Pair<*, *>
                // pair.first must be an Int and pair.second a MediaPeriodId or null; the exception
                // in extra may also be null.
                analyticsCollector.onDrmError(pair.first as Int, pair.second as MediaPeriodId?, extra as Exception?)
                return
            }
            27 -> {
                val dispatcher = receiver as DrmSessionEventListener.EventDispatcher
                val windowIndex = dispatcher.windowIndex
                val exception = extra as Exception
                (argument as DrmSessionEventListener).onDrmSessionManagerError(windowIndex, dispatcher.mediaPeriodId, exception)
                return
            }
            28 -> {
                val personalizationListener = receiver as PersonalizationListener
                val key = argument as String?
                val container = extra as ConfigContainer
                val personalization = personalizationListener.personalization
                // A null connector ends the case with nothing logged.
                val connector = (personalization.b as Provider<*>).get() as AnalyticsConnector?
                if (connector != null) {
                    val metadata = container.personalizationMetadata
                    // Both the personalization metadata and the configs must be non-empty JSON
                    // objects; otherwise no event is logged.
                    if (metadata.length() >= 1) {
                        val configs = container.configs
                        if (configs.length() >= 1) {
                            val choice = metadata.optJSONObject(key)
                            if (choice != null) {
                                val choiceId = choice.optString("choiceId")
                                // A missing or empty choiceId means the key has no assignment to
                                // report.
                                if (!choiceId.isEmpty()) {
                                    @Suppress("UNCHECKED_CAST")
                                    val assignments = personalization.c as MutableMap<Any?, Any?>
                                    // The check and the put happen under one lock, so when two
                                    // threads deliver the same choice, only one of them passes. A
                                    // choiceId equal to the one already stored for the key returns
                                    // early, so each assignment is logged once until its choiceId
                                    // changes.
                                    synchronized(assignments) {
                                        if (choiceId == assignments.get(key)) {
                                            return
                                        }
                                        assignments.put(key, choiceId)
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", key)
                                    bundle.putString("arm_value", configs.optString(key))
                                    bundle.putString("personalization_id", choice.optString("personalizationId"))
                                    // armIndex falls back to -1 when the metadata has no such
                                    // field.
                                    bundle.putInt("arm_index", choice.optInt("armIndex", -1))
                                    bundle.putString("group", choice.optString("group"))
                                    // Two events are logged in order: the full assignment with its
                                    // key, value, personalization id, arm index and group, then a
                                    // second event that carries only the choiceId under "_fpid".
                                    connector.logEvent("fp", "personalization_assignment", bundle)
                                    val choiceBundle = Bundle()
                                    choiceBundle.putString("_fpid", choiceId)
                                    connector.logEvent("fp", "_fpc", choiceBundle)
                                }
                            }
                        }
                    }
                }
                return
            }
            else -> {
                // Every caseIndex outside 0 to 28, negative values included, lands here.
                val wrapperRef = receiver as ObjectRef<*>
                val billingClientVersion = argument as BillingClientVersion
                val context2 = extra as Context
                // Nothing runs while ExceptionGuard marks InAppPurchaseAutoLogger as crashing; any Throwable
                // from the query is handed to ExceptionGuard instead of escaping run.
                if (!ExceptionGuard.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        // element is read only when the task runs, so a wrapper assigned to the
                        // reference after the task was built is the one used.
                        val clientWrapper = wrapperRef.element as InAppPurchaseBillingClientWrapperV5V7
                        val mode = IAPProductType.SUBS
                        // Queries subscription purchase history, passing the billing client
                        // version, the context and the constant 1 to the BillingTask that receives
                        // the result.
                        clientWrapper.queryPurchaseHistory(mode, BillingTask(billingClientVersion, context2, 1))
                    } catch (th: Throwable) {
                        ExceptionGuard.handleThrowable(InAppPurchaseAutoLogger::class.java, th)
                    }
                }
                return
            }
        }
    }
}
