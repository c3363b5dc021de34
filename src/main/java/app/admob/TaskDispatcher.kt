/*
 * Dispatches one deferred action per instance. The constructor stores a target, a numeric kind and
 * a payload, and run() switches on kind to decide how both are cast and used. The actions cover:
 * dismissing splash dialogs, completing deferred providers and tasks, applying thread settings,
 * updating a media period's seek state, handling RTSP responses and server requests, writing
 * socket bytes, forcing report uploads, refreshing lock-screen text, decoding remote keyboard
 * input, forwarding ad and analytics events, refreshing access tokens, reporting which SDK kits
 * are present, and showing a date-format error. The caller must pair each kind with matching
 * target and payload types, or the casts in run() throw ClassCastException.
 */
package app.admob

import app.binding.NotifyLockScreenBinding
import app.binding.RtspMessageHandler
import calls.PendingCall
import callbacks.ListCallback
import com.google.common.collect.ImmutableList
import common.CompositeBuilder
import common.TaggedValue
import androidx.appcompat.app.AppCompatActivity
import components.DeferredProvider
import components.LazyValueSet
import datetime.NotificationDate
import com.google.android.gms.tasks.TaskCompletionSource
import executors.ThreadSettings
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.SeekMap.Unseekable
import androidx.core.content.res.ResourcesCompat.FontCallback
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider
import loader.UriLoader
import media.NumberedPair
import media.RtspPlaybackException
import media.StreamMediaPeriod
import com.google.android.exoplayer2.ParserException
import com.google.android.datatransport.Priority
import reports.ReportUploadQueue
import rtsp.MessageSender
import rtsp.PendingRtspRequest
import rtsp.PlaybackRange
import rtsp.RtpInfoParser
import rtsp.RtspClientCore
import rtsp.RtspHeaderSet
import rtsp.RtspMessages
import rtsp.RtspResponseData
import rtsp.SessionDescriptionParser
import rtsp.UdpUnsupportedException
import guard.ExceptionGuard
import settings.SettingFlags
import tasks.TaskHolder
import com.google.common.base.Joiner
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util

import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import com.facebook.AccessToken
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.R
import com.utility.remoteservice.model.InputRemoteResponse

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.text.format.DateUtils
import android.util.Base64
import android.util.Pair
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd

import java.util.Calendar
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

/**
 * Holds no state beyond the three constructor values, so an instance can be posted to any executor
 * or handler. Every branch reads target and payload fresh inside run().
 */
class TaskDispatcher(val target: Any?, val kind: Int, val payload: Any?) : Runnable {
    /**
     * The extra list is not stored anywhere, and instances built this way always get kind 11, so
     * run() writes payload as raw bytes to the sender's output.
     */
    constructor(target: MessageSender, payload: ByteArray, extra: ImmutableList<*>) : this(target, 11, payload)

    /**
     * Runs in two passes. First, each stored callback gets its paired GraphResponse. Then each
     * batch entry may rebuild the current access token from the refreshed values in its result and
     * install it.
     */
    private fun dispatchTokenResults() {
        val callbacks = target as ArrayList<Pair<com.facebook.GraphRequest.Callback, com.facebook.GraphResponse>>
        val requests = payload as com.facebook.x_2

        // The plain Graph callbacks are completed before any token is replaced. They therefore see
        // the access token state that was current when this dispatch started.
        for (pair in callbacks) {
            val callback = pair.first
            val result = pair.second
            callback.onCompleted(result)
        }

        // Each batch entry carries the token the refresh was started for, the refresh result, an
        // expired flag, three permission sets and a callback object whose d flag is cleared at the
        // end.
        for (batchCallback in requests.d) {
            val currentToken = batchCallback.b
            val tokenResult = batchCallback.a
            val expired = batchCallback.c
            val permissions = batchCallback.d
            val declinedPermissions = batchCallback.e
            val expiredPermissions = batchCallback.f
            val callback = batchCallback.g

            val expiredDate = tokenResult.accessToken
            val lastRefreshDate = tokenResult.expiresAt
            val dataAccessTime = tokenResult.dataAccessExpirationTime
            val graphDomain = tokenResult.graphDomain

            try {
                val instance = com.facebook.AccessTokenManager
                // If no current access token exists, the entry is skipped. The finally block below
                // still runs on continue, so the callback flag is cleared either way.
                val accessToken = instance.getInstance().currentAccessToken ?: continue

                // The user ids are compared by reference (===), not by string content. The token
                // is only replaced when both values are the same object.
                if (accessToken.userId === currentToken.userId) {
                    // A new token is built when the expired flag is set, the result carries a
                    // token string, or its expiresAt value is non-zero. When none of these holds,
                    // the current token stays untouched.
                    if (expired.get() || expiredDate != null || lastRefreshDate != 0) {
                        // Přednost má lastRefreshDate před jinými daty
                        val refreshedDate = when {
                            lastRefreshDate != 0 -> Date(lastRefreshDate * DateUtils.SECOND_IN_MILLIS)
                            else -> {
                                // Example: with expiresAt 0 and expiresIn 3600, the expiry becomes
                                // now plus 3,600,000 ms. With both values 0, the old token's
                                // expiry is kept.
                                if (tokenResult.expiresIn != 0) {
                                    Date(Date().time + tokenResult.expiresIn * DateUtils.SECOND_IN_MILLIS)
                                } else {
                                    currentToken.expires
                                }
                            }
                        }

                        // Only the token string, expiry, refresh time, data-access expiry and
                        // graph domain can change. The permission sets are swapped in only when
                        // the expired flag is set. The last-refresh field is always set to the
                        // current time.
                        val newToken = AccessToken(
                            expiredDate ?: currentToken.token,
                            currentToken.applicationId,
                            currentToken.userId,
                            if (expired.get()) permissions else currentToken.permissions,
                            if (expired.get()) declinedPermissions else currentToken.declinedPermissions,
                            if (expired.get()) expiredPermissions else currentToken.expiredPermissions,
                            currentToken.source,
                            refreshedDate,
                            Date(),
                            dataAccessTime?.let { Date(it * DateUtils.SECOND_IN_MILLIS) }
                                ?: currentToken.dataAccessExpirationTime,
                            graphDomain ?: currentToken.graphDomain
                        )

                        // The new token is passed to setCurrentAccessToken with true as the second
                        // argument.
                        instance.getInstance().setCurrentAccessToken(newToken, true)
                    }
                }
            } finally {
                // The flag is cleared in finally, so it is reset even when the token manager
                // throws or the entry is skipped.
                callback.d.set(false)
            }
        }
    }


    /**
     * Probes for optional SDK and billing classes and records which ones load. The analytics event
     * is sent only when that set differs from the one stored in preferences.
     */
    private fun reportKitsInstalled() {
        val context = target as Context
        val analytics = payload as com.facebook.appevents.j_2

        // Definice tříd a klíčů
        val classNames = arrayOf(
            "com.facebook.core.Core",
            "com.facebook.login.Login",
            "com.facebook.share.Share",
            "com.facebook.places.Places",
            "com.facebook.messenger.Messenger",
            "com.facebook.applinks.AppLinks",
            "com.facebook.marketing.Marketing",
            "com.facebook.gamingservices.GamingServices",
            "com.facebook.all.All",
            "com.android.billingclient.api.BillingClient",
            "com.android.vending.billing.IInAppBillingService"
        )
        // This array runs parallel to classNames: the key at index i is reported for the class at
        // index i, so both arrays must stay in the same order and length.
        val kitsInstalledKey = arrayOf(
            "core_lib_included",
            "login_lib_included",
            "share_lib_included",
            "places_lib_included",
            "messenger_lib_included",
            "applinks_lib_included",
            "marketing_lib_included",
            "gamingservices_lib_included",
            "all_lib_included",
            "billing_client_lib_included",
            "billing_service_lib_included"
        )

        // Vytvoření bitmasky a naplnění Bundle
        val params = Bundle()
        var bitmask = 0
        for (i in classNames.indices) {
            try {
                Class.forName(classNames[i]) // Zkuste najít třídu
                params.putInt(kitsInstalledKey[i], 1) // Třída existuje
                // Bit i marks classNames[i]. Example: if only Core, Login and BillingClient load
                // (indices 0, 1, 9), the bitmask is 1 + 2 + 512 = 515.
                bitmask = bitmask or (1 shl i)  // Nastavení i-té bitu
            } catch (e: ClassNotFoundException) {
                // Ignorujeme výjimku - balíček neexistuje
            }
        }

        // Kontrola a aktualizace SharedPreferences
        val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
        // A missing preference reads as 0. On a first run with no kits found, the masks are equal
        // and no event is sent.
        val previousBitmask = prefs.getInt("kitsBitmask", 0)
        if (previousBitmask != bitmask) {
            prefs.edit().putInt("kitsBitmask", bitmask).apply()
            // Odeslání eventu
            analytics.g(params, "fb_sdk_initialize")
        }
    }

    /**
     * Builds a three-line error for a text field whose date text failed to parse: a generic
     * message, the expected pattern, and an example date formatted with errorHolder.c.
     */
    private fun showDateError() {
        val errorHolder = target as com.google.android.material.datepicker.g_2
        val textInputLayout = errorHolder.a

        val base = textInputLayout.context.getString(R.string.mtrl_picker_invalid_format)
        // Replacing spaces with non-breaking spaces keeps the pattern, and the example below, from
        // being split across lines inside the error text.
        val format = String.format(
            textInputLayout.context.getString(R.string.mtrl_picker_invalid_format_use),
            (payload as String).replace(' ', '\u00a0')
        )
        val example = String.format(
            textInputLayout.context.getString(R.string.mtrl_picker_invalid_format_example),
            errorHolder.c.format(Date(com.google.android.material.datepicker.D_2.f().timeInMillis)).replace(' ', '\u00a0')
        )

        // The three strings are joined with newlines, so the error shows as three separate lines.
        textInputLayout.error = "$base\n$format\n$example"
        errorHolder.a()
    }

    /**
     * Any kind not matched by an explicit branch, including negative values or values above 28,
     * falls to the else branch at the end.
     */
    override fun run() {
        when (kind) {
            // The dialog is dismissed only if it is still showing and the activity passed as
            // payload is not destroyed. Exceptions from dismiss() are printed rather than
            // rethrown.
            0 -> {
                val loader = target as AdMobLoader
                val dialog = loader.splashDialog
                if (dialog != null && dialog.isShowing && !(payload as AppCompatActivity).isDestroyed) {
                    try {
                        loader.splashDialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // This branch matches kind 0 except that the payload is cast to Activity instead of
            // AppCompatActivity.
            1 -> {
                val loader = target as AdMobLoader
                val dialog = loader.splashDialog
                if (dialog != null && dialog.isShowing && !(payload as Activity).isDestroyed) {
                    try {
                        loader.splashDialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            2 -> {
                val loader = target as DeferredProvider
                val value = payload as Provider<Any?>
                // The provider can be set only once: a delegate other than EMPTY means it was
                // already provided, and the branch throws.
                if (loader.delegate === DeferredProvider.EMPTY) {
                    val transform: DeferredHandler<Any?>
                    // The handler is taken and cleared and the delegate is set together under the
                    // loader's lock. Code reading these fields under the same lock therefore never
                    // sees the new delegate with the old handler still attached.
                    synchronized(loader) {
                        transform = loader.handler
                        loader.handler = null
                        loader.delegate = value
                    }
                    // The handler runs after the lock is released, so any code it calls that locks
                    // the loader again cannot block on this thread.
                    transform.handle(value)
                } else {
                    throw IllegalStateException("provide() can be called only once.")
                }
            }

            3 -> {
                val holder = target as LazyValueSet
                val provider = payload as Provider<Any?>
                synchronized(holder) {
                    // While values is null, providers queue in pending to be resolved later. Once
                    // values exists, the provider is resolved at once and its result is stored.
                    // The lock keeps the check and the add atomic.
                    if (holder.values == null) {
                        holder.pending.add(provider)
                    } else {
                        holder.values.add(provider.get())
                    }
                }
            }

            // The priority and StrictMode policy are applied to the current thread before the
            // payload runs, so the payload executes under those settings. They are not restored
            // afterwards.
            4 -> {
                val wrapper = target as ThreadSettings
                Process.setThreadPriority(wrapper.priority)
                val policy = wrapper.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (payload as Runnable).run()
            }

            5 -> {
                val computation = target as Callable<Any?>
                val task = (payload as TaskHolder).task as TaskCompletionSource<Any?>
                // The task completes with either the callable's result or the Exception it threw.
                // Errors are not caught and propagate out of run().
                try {
                    task.setResult(computation.call())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }

            6 -> {
                val controller = target as StreamMediaPeriod
                val header = payload as SeekMap
                // A media period with ICY headers always gets an unseekable map; only when
                // icyHeaders is null is the extractor's own seek map used.
                controller.seekMap =
                    if (controller.icyHeaders == null) header else Unseekable(-9223372036854775807L)
                controller.durationUs = header.durationUs
                // The stream counts as live only when its length is unknown and the header's
                // duration equals the same constant used for the unseekable map. dataType follows
                // this flag.
                controller.live =
                    !controller.lengthKnown && header.durationUs == -9223372036854775807L
                controller.dataType = if (controller.live) 7 else 1
                controller.listener.onSourceInfoRefreshed(
                    controller.durationUs,
                    header.isSeekable,
                    controller.live
                )
                // maybeFinishPrepare is called only while not yet prepared, after the listener has
                // seen the refreshed duration and seekability.
                if (!controller.prepared) {
                    controller.maybeFinishPrepare()
                }
            }

            // Clears the flag whose name is the payload string.
            7 -> (target as SettingFlags).set(payload as String, false)
            // Forwards the call's stored name together with the payload list to the receiver,
            // which must be a ListCallback.
            8 -> {
                val wrapper = target as PendingCall
                val response = wrapper.receiver
                val name = wrapper.name as String
                (response as ListCallback).onResult(name, payload as List<String>)
            }

            // The loading flag is cleared before load is called with the payload URI.
            9 -> {
                val handler = target as UriLoader
                handler.loading = false
                handler.load(payload as Uri)
            }

            // Receives one RTSP message as lines. A status line is treated as a response and
            // matched to a pending request by CSeq. Any other first line must be a request line,
            // which is answered with 405.
            10 -> {
                val controller = target as RtspMessageHandler
                val lines = payload as ImmutableList<String>
                val rtspClient = controller.client as RtspClientCore
                val authPattern = RtspMessages.REQUEST_LINE_PATTERN
                // The status-line pattern decides the branch. A first line that matches neither
                // pattern fails checkArgument in the request branch.
                val matcher = RtspMessages.STATUS_LINE_PATTERN.matcher(lines[0])
                if (matcher.matches()) {
                    // Status line: a response to one of the pending requests
                    val authMatcher = RtspMessages.STATUS_LINE_PATTERN.matcher(lines[0])
                    Assertions.checkArgument(authMatcher.matches())
                    val statusCode = Integer.parseInt(authMatcher.group(1))
                    // The first empty line separates headers from the body. Example: ["RTSP/1.0
                    // 200 OK", "CSeq: 3", "", "x"] gives divider 2, one header line, and body "x".
                    val divider = lines.indexOf("")
                    Assertions.checkArgument(divider > 0)
                    val headerLines = lines.subList(1, divider)
                    val headers = CompositeBuilder(16)
                    headers.addLines(headerLines)
                    val headerObj = RtspHeaderSet(headers)
                    val remainder = lines.subList(divider + 1, lines.size)
                    // Body lines after the divider are rejoined with the RTSP line separator.
                    // Separators inside the body are kept; the divider line itself is dropped.
                    val body = Joiner.on(RtspMessages.LINE_SEPARATOR).join(remainder)
                    val response = NumberedPair(statusCode, headerObj, body)
                    val responseHeaders = response.first as RtspHeaderSet
                    // A response without CSeq fails checkNotNull, and a non-numeric value fails
                    // parseInt. Neither case is caught here.
                    val cseqValue = responseHeaders.get("CSeq")
                    Assertions.checkNotNull(cseqValue)
                    val seqNum = Integer.parseInt(cseqValue)
                    // Responses whose CSeq has no pending request are dropped without any
                    // callback.
                    val pendingRequest = RtspClientCore.pendingRequests(rtspClient).get(seqNum) as PendingRtspRequest?
                    if (pendingRequest != null) {
                        // The request is removed before the status is handled, so a duplicate
                        // response with the same CSeq is ignored.
                        RtspClientCore.pendingRequests(rtspClient).remove(seqNum)
                        val status = response.number
                        val method = pendingRequest.method
                        try {
                            // The status checks are nested: 200 falls through to method handling,
                            // and 401, 461 and redirects have their own paths. Every other code
                            // becomes a playback error naming the method and status.
                            if (status != 200) {
                                if (status != 401) {
                                    if (status != 461) {
                                        if (status != 301 && status != 302) {
                                            RtspClientCore.dispatchError(
                                                rtspClient,
                                                RtspPlaybackException("${RtspMessages.methodName(method)} $status")
                                            )
                                            return
                                        }
                                        // State -1 is left as is; any other state is reset to 0
                                        // before the redirect is followed.
                                        if (rtspClient.state != -1) {
                                            rtspClient.state = 0
                                        }
                                        // A redirect without a Location header is reported as a
                                        // session error, and no new request is sent.
                                        val location = responseHeaders.get("Location")
                                        if (location == null) {
                                            rtspClient.sessionListener.onSessionError("Redirection without new location.", null)
                                            return
                                        }
                                        // The user info is split from the new URI and kept
                                        // separately, so later requests go to the bare URI and can
                                        // still authenticate.
                                        val uri = Uri.parse(location)
                                        rtspClient.uri = RtspMessages.stripUserInfo(uri)
                                        rtspClient.userInfo = RtspMessages.parseUserInfo(uri)
                                        // The redirect is followed by sending an options request
                                        // to the new URI with the existing session id.
                                        RtspClientCore.requestSender(rtspClient)
                                            .sendOptions(RtspClientCore.uriOf(rtspClient), rtspClient.sessionId)
                                        return
                                    }
                                    // The 461 branch: this error becomes UdpUnsupportedException
                                    // only for method 10 whose Transport header lacks "TCP". Any
                                    // other method or transport gets a plain
                                    // RtspPlaybackException.
                                    val message = "${RtspMessages.methodName(method)} $status"
                                    val transport = pendingRequest.headers.get("Transport")
                                    Assertions.checkNotNull(transport)
                                    RtspClientCore.dispatchError(
                                        rtspClient,
                                        if (method == 10 && !transport.contains("TCP")) {
                                            UdpUnsupportedException(message)
                                        } else {
                                            RtspPlaybackException(message)
                                        }
                                    )
                                    return
                                }
                                // Authentication is retried only when credentials exist and no
                                // retry has happened yet. A second 401 therefore falls through to
                                // the error below.
                                if (rtspClient.userInfo != null && !rtspClient.authenticated) {
                                    val headerName = RtspHeaderSet.canonicalName("WWW-Authenticate")
                                    val authValues = responseHeaders.values.get(headerName)
                                    if (authValues.isEmpty()) {
                                        throw ParserException.createForMalformedManifest("Missing WWW-Authenticate header in a 401 response.", null)
                                    }
                                    // Each WWW-Authenticate value is parsed in turn, and the loop
                                    // stops at the first whose scheme is 2. If none matches, the
                                    // last parsed value is kept.
                                    for (i in 0 until authValues.size) {
                                        rtspClient.authInfo = RtspMessages.parseAuthenticateHeader(authValues[i] as String)
                                        if (rtspClient.authInfo.scheme == 2) {
                                            break
                                        }
                                    }
                                    // The last request is resent with the new auth info, and
                                    // authenticated is then set so that this retry happens only
                                    // once.
                                    RtspClientCore.requestSender(rtspClient).retryLastRequest()
                                    rtspClient.authenticated = true
                                    return
                                }
                                RtspClientCore.dispatchError(
                                    rtspClient,
                                    RtspPlaybackException("${RtspMessages.methodName(method)} $status")
                                )
                                return
                            }
                            // On status 200, the request's method decides which controller
                            // callback gets the parsed response. Any method number not listed
                            // throws IllegalStateException.
                            when (method) {
                                // For these methods a successful response needs no further
                                // handling.
                                1, 3, 7, 8, 9, 11, 12 -> {
                                    return
                                }

                                // For method 2, the body is parsed as a session description before
                                // being passed to the controller.
                                2 -> {
                                    val optionsBody = response.second as String
                                    controller.onDescribeResponse(
                                        RtspResponseData(
                                            responseHeaders,
                                            0,
                                            SessionDescriptionParser.parse(optionsBody)
                                        )
                                    )
                                    return
                                }

                                // For method 4, the Public header is parsed into the list of
                                // methods the server supports.
                                4 -> {
                                    val publicHeader = responseHeaders.get("Public")
                                    controller.onOptionsResponse(CompositeBuilder(RtspMessages.parsePublicHeader(publicHeader)))
                                    return
                                }

                                5 -> {
                                    controller.onEmptyResponse()
                                    return
                                }

                                6 -> {
                                    val rangeHeader = responseHeaders.get("Range")
                                    val rangeObject = if (rangeHeader == null) PlaybackRange.DEFAULT else PlaybackRange.parse(rangeHeader)
                                    // A malformed RTP-Info header is treated as if it were absent,
                                    // so the play response still reaches the controller with an
                                    // empty list.
                                    val transports = try {
                                        val rtpInfoHeader = responseHeaders.get("RTP-Info")
                                        if (rtpInfoHeader == null) ImmutableList.of() else RtpInfoParser.parse(
                                            RtspClientCore.uriOf(rtspClient),
                                            rtpInfoHeader
                                        )
                                    } catch (e: ParserException) {
                                        ImmutableList.of()
                                    }
                                    controller.onPlayResponse(RtspResponseData(rangeObject, transports))
                                    return
                                }

                                // Both Session and Transport are required for method 10. A missing
                                // header is thrown as a ParserException and caught below.
                                10 -> {
                                    val sessionHeader = responseHeaders.get("Session")
                                    val transportHeader = responseHeaders.get("Transport")
                                    if (sessionHeader == null || transportHeader == null) {
                                        throw ParserException.createForMalformedManifest(
                                            "Missing mandatory session or transport header",
                                            null
                                        )
                                    }
                                    val session = RtspMessages.parseSessionHeader(sessionHeader)
                                    controller.onSetupResponse(TaggedValue(session, 14))
                                    return
                                }

                                else -> {
                                    throw IllegalStateException()
                                }
                            }
                        } catch (e: ParserException) {
                            // Parser and argument failures during handling are reported to the
                            // client as playback errors instead of escaping run().
                            RtspClientCore.dispatchError(rtspClient, RtspPlaybackException(e))
                        } catch (e: IllegalArgumentException) {
                            RtspClientCore.dispatchError(rtspClient, RtspPlaybackException(e))
                        }
                    }
                } else {
                    // Request line: the server's request is answered with 405
                    val matcher2 = RtspMessages.REQUEST_LINE_PATTERN.matcher(lines[0])
                    // The method and URI are parsed only so that malformed request lines fail
                    // here. Their values are not used further.
                    Assertions.checkArgument(matcher2.matches())
                    RtspMessages.parseMethod(matcher2.group(1))
                    Uri.parse(matcher2.group(2))
                    val divider = lines.indexOf("")
                    Assertions.checkArgument(divider > 0)
                    val headerLines = lines.subList(1, divider)
                    val headers = CompositeBuilder(16)
                    headers.addLines(headerLines)
                    val headerObj = headers.buildHeaders()
                    val remainder = lines.subList(divider + 1, lines.size)
                    Joiner.on(RtspMessages.LINE_SEPARATOR).join(remainder)
                    val cseqValue = headerObj.get("CSeq")
                    // The server's CSeq is echoed back so that the 405 reply matches its request.
                    val seqNum = Integer.parseInt(cseqValue)
                    val clientHandler = rtspClient.messageSender
                    val parentClient = clientHandler.second as RtspClientCore
                    // The reply carries the parent client's user agent and session id, status 405,
                    // and an empty body.
                    val response = NumberedPair(
                        405,
                        CompositeBuilder(parentClient.userAgent, parentClient.sessionId, seqNum).buildHeaders(),
                        ""
                    )
                    val responseHeaders = response.first as RtspHeaderSet
                    Assertions.checkArgument(responseHeaders.get("CSeq") != null)
                    val builder = ImmutableList.Builder<String>()
                    val statusCode = response.number
                    // Any status without an entry here throws IllegalArgumentException. The status
                    // built above is always 405, so "Method Not Allowed" is chosen.
                    val statusText = when (statusCode) {
                        200 -> "OK"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        else -> throw IllegalArgumentException()
                    }
                    // The reply is laid out as a status line, one "name: value" line per header
                    // value, an empty line, then the body.
                    builder.add(Util.formatInvariant("%s %s %s", "RTSP/1.0", statusCode, statusText))
                    val headersForBuilder = responseHeaders.asMultimap()
                    val keys = headersForBuilder.keySet().iterator()
                    while (keys.hasNext()) {
                        val key = keys.next() as String
                        val values = headersForBuilder.get(key)
                        for (i in 0 until values.size) {
                            builder.add(Util.formatInvariant("%s: %s", key, values[i]))
                        }
                    }
                    builder.add("")
                    builder.add(response.second as String)
                    val responseString = builder.build()
                    parentClient.channel.send(responseString)
                    // The local sequence counter moves past the server's CSeq but never backwards.
                    // Example: counter 5 and CSeq 7 give 8; CSeq 3 leaves 5.
                    clientHandler.number =
                        Math.max(clientHandler.number, seqNum + 1)
                }
            }

            11 -> {
                val sender = target as MessageSender
                val data = payload as ByteArray
                // Write failures are caught inside this branch, so they do not propagate out of
                // run().
                try {
                    sender.output.write(data)
                } catch (e: Exception) {
                    if (!sender.owner.closed) {
                        val messageHandler = sender.owner.handler
                    }
                }
            }

            12 -> {
                val wrapper = target as ReportUploadQueue
                // The latch is counted down whether or not the upload throws, so a thread waiting
                // on it is released after every attempt.
                try {
                    val transport = wrapper.transport
                    val priority = Priority.HIGHEST
                    // The transport's upload context is copied with HIGHEST priority, and that
                    // copy is passed to the uploader together with the value 1.
                    val context = (transport.uploadContext as TransportContext).withPriority(priority)
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.UploaderAccess.upload(TransportRuntime.getInstance().uploader, context, 1)
                } catch (e: Exception) {
                }
                (payload as CountDownLatch).countDown()
            }

            // The shared Calendar is set to the current time before formatting, so both labels
            // show the same instant.
            13 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val now = target as Calendar
                now.timeInMillis = currentTimeMillis
                val binding = payload as NotifyLockScreenBinding
                // The time label gets a 24-hour "HH:mm" string, and the date label gets weekday,
                // day and month name.
                binding.timeLabel.text = NotificationDate.format(now, "HH:mm")
                val dateText = NotificationDate.format(now, "EEEE dd MMMM")
                binding.dateLabel.text = dateText
            }

            14 -> {
                (target as FontCallback).onFontRetrieved(payload as Typeface)
            }

            // Nothing happens when no keyboard dialog is open. A null data field in the payload
            // throws through the !! operator.
            15 -> {
                val remoteActivity = target as RemoteActivity
                remoteActivity.keyboardDialog?.let { helper ->
                    val encodedText = (payload as InputRemoteResponse).data!!
                    // The payload text is Base64-decoded and read as UTF-8 before being shown.
                    val decoded = String(
                        Base64.decode(encodedText, Base64.DEFAULT),
                        Charsets.UTF_8
                    )
                    val binding = helper.binding
                    binding.searchInput.setText(decoded)
                    // The cursor is placed after the last character of the decoded text.
                    binding.searchInput.setSelection(binding.searchInput.length())
                }
            }

            // The job is reported as finished with false for the reschedule flag.
            16 -> {
                (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            }

            17 -> {
                // Kinds 17 through 23 only cast target and payload and pass both to static members
                // of the target's types.
                AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity, payload as Long?)
            }

            18 -> {
                val eventHandler = target as com.applovin.impl.adview.a_2
                com.applovin.impl.adview.a_2.a(eventHandler, payload as MotionEvent)
            }

            19 -> {
                val handler = target as com.applovin.impl.adview.a_2
                com.applovin.impl.adview.a_2.t(handler, payload as WebView)
            }

            20 -> {
                val handler = target as com.applovin.impl.adview.a_2
                com.applovin.impl.adview.a_2.n(handler, payload as AppLovinAd)
            }

            21 -> {
                val adapter = target as com.applovin.impl.sdk.nativeAd.b
                val adImpl = payload as AppLovinNativeAdImpl
                com.applovin.impl.sdk.nativeAd.b.e(adapter, adImpl)
            }

            22 -> {
                ImageViewUtils.b(target as ImageView, payload as Bitmap)
            }

            23 -> {
                val listener = target as AppLovinAdapterAdViewListener
                AppLovinAdapterAdViewListener.a(listener, payload as AppLovinAd)
            }


            // Kind 24 runs the token refresh delivery above, with target as the callback list and
            // payload as the batch holder.
            24 -> dispatchTokenResults()

            25 -> {
                val analyticsHandler = target as com.facebook.appevents.b
                val event = payload as com.facebook.appevents.e_2
                // Nothing runs while ExceptionGuard reports h_2 as crashing. Throwables raised
                // below are passed to ExceptionGuard instead of escaping.
                if (!ExceptionGuard.isObjectCrashing(com.facebook.appevents.h_2::class.java)) {
                    try {
                        val eventStore = com.facebook.appevents.h_2.a
                        // The event is added under the store's lock. It is added only if
                        // findEvents returns a non-null entry for the handler.
                        synchronized(eventStore) {
                            val session = eventStore.findEvents(analyticsHandler)
                            session?.a(event)
                        }
                        val flushBehavior = com.facebook.d_2.k()
                        // A flush with EVENT_THRESHOLD happens when k() does not return 2 and the
                        // store holds more than 100 events. Otherwise a 15-second schedule is
                        // stored in c, but only when c is null, so schedules don't pile up.
                        if (com.facebook.d_2.k() != 2 && com.facebook.appevents.h_2.a.eventCount() > 100) {
                            com.facebook.appevents.h_2.d(com.facebook.appevents.n_2.EVENT_THRESHOLD)
                        } else if (com.facebook.appevents.h_2.c == null) {
                            com.facebook.appevents.h_2.c = com.facebook.appevents.h_2.b.schedule(
                                com.facebook.appevents.h_2.d,
                                15L,
                                TimeUnit.SECONDS
                            )
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(com.facebook.appevents.h_2::class.java, e)
                    }
                }
            }


            26 -> {
                val handler = target as com.facebook.appevents.b
                val eventData = payload as com.facebook.appevents.t_2
                // Same guard as kind 25. The handler and event data are passed to i_2.n, and
                // throwables go to ExceptionGuard.
                if (!ExceptionGuard.isObjectCrashing(com.facebook.appevents.h_2::class.java)) {
                    try {
                        com.facebook.appevents.i_2.n(handler, eventData)
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(com.facebook.appevents.h_2::class.java, e)
                    }
                }
            }

            // Kind 27 expects a Context as target, and kind 28 expects a String payload holding
            // the date pattern.
            27 -> reportKitsInstalled()
            28 -> showDateError()

            else -> {
                // Every kind not matched above lands here and must carry a target of this type and
                // an Intent payload, or the casts throw.
                val wrapper = target as com.google.firebase.messaging.h_2
                wrapper.a(payload as Intent)
            }
        }
    }
}
