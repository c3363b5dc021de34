/*
 * Holds process-wide helpers for four jobs: Play in-app update checks and starts, parsing of Graph
 * batch responses into per-request GraphResponse objects, key-event dispatch fallbacks for
 * platforms before Android P, and small view, formatting and FLAC helpers. checkForUpdate must run
 * before startUpdate or unregisterUpdateListener, because it lazily builds the update component
 * and stores the manager in appUpdateManager, which the other two read. startUpdate stores its
 * flexible listener in pendingFlexibleListener so unregisterUpdateListener can later remove it.
 * The key-dispatch code caches reflection lookups in static fields, each paired with a flag, so
 * every lookup is tried at most once per process.
 */
package app.update.util

import com.bridaren.casttotv.R
import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.IntentSender
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.firebase.messaging.z_2
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.util.AbstractList
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import app.appupdate.AppUpdateListener
import app.appupdate.FlexibleUpdateHandler
import app.analytics.PlayCoreLogger
import androidx.core.view.KeyEventDispatcher.Component as KeyEventComponent
import app.view.flow.ViewKeyDispatcher
import app.view.flow.ViewKeyState
import androidx.appcompat.widget.TooltipCompat as TooltipApi26
import app.player.ui.TooltipCompat
import app.video.listeners.TooltipData
import auth.AccessTokenHolder
import callbacks.ListenerCallback
import component.AppUpdateComponent
import core.ManagerProvider
import com.google.android.play.core.install.InstallException
import files.GraphRequestHandler
import app.startup.MultiTaskRunner
import com.google.android.exoplayer2.util.ParsableByteArray
import dialog.UpdateInstallStateHolder
import androidx.core.view.ViewCompat

object AppUpdateUtils {
    @JvmField
    var graphRequestHandler: GraphRequestHandler? = null
    @JvmField
    var retryDelayShort = 10
    @JvmField
    var retryDelayMedium = 10
    @JvmField
    var retryDelayLong = 10
    @JvmField
    var retryDelayMax = 10
    @JvmField
    var appContext: Context? = null
    /**
     * Set true after the first lookup whether or not the method was found, so a missing method is
     * not searched for again on each menu key.
     */
    @JvmField
    var menuKeyMethodLookedUp = false
    /**
     * Stays null when the ActionBar class has no public onMenuKeyEvent(KeyEvent); then the menu
     * key skips the action-bar step.
     */
    @JvmField
    var onMenuKeyEventMethod: Method? = null
    /**
     * Works like menuKeyMethodLookedUp, but for the Dialog field lookup.
     */
    @JvmField
    var dialogKeyFieldLookedUp = false
    /**
     * Made accessible once when found; stays null if Dialog has no such declared field.
     */
    @JvmField
    var dialogOnKeyListenerField: Field? = null
    /**
     * Created at most once, inside the class lock in checkForUpdate, and reused by every later
     * check.
     */
    @JvmField
    var appUpdateManagerHolder: AppUpdateComponent? = null
    /**
     * Only the listener from the most recent flexible start; an earlier one is overwritten and can
     * no longer be unregistered through this object.
     */
    @JvmField
    var pendingFlexibleListener: FlexibleUpdateHandler? = null
    /**
     * Null until checkForUpdate has run; while null, startUpdate does not launch a flow and
     * unregisterUpdateListener does nothing.
     */
    @JvmField
    var appUpdateManager: AppUpdateManagerImpl? = null
    @JvmField
    var updateInstallState: UpdateInstallStateHolder? = null
    @JvmField
    var viewKeyListenerField: Field? = null
    @JvmField
    var viewFieldLookedUp = false
    @JvmField
    var viewClass: Class<*>? = null
    @JvmField
    var tagFieldLookedUp = false
    @JvmField
    var tagField: Field? = null
    @JvmField
    var tagFieldInitialized = false
    @JvmField
    var keyDispatcherField: Field? = null
    @JvmField
    var keyDispatcherInitialized = false

    /**
     * Asks the update service for AppUpdateInfo about this app's package and reports it to
     * appUpdateListener. Only the application context is kept, so the shared component does not
     * hold on to the activity.
     */
    @JvmStatic
    fun checkForUpdate(activity: Activity, appUpdateListener: AppUpdateListener) {
        Log.i("AppUpdate", "start checking update in app ")
        val applicationContext = activity.applicationContext
        // Checking and creating inside the class lock stops two threads that call at the same
        // moment from building two components.
        val updateComponent = synchronized(AppUpdateUtils::class.java) {
            if (appUpdateManagerHolder == null) {
                // Falls back to the given context when its applicationContext is null.
                val appContext = applicationContext.applicationContext ?: applicationContext
                appUpdateManagerHolder = AppUpdateComponent(AppUpdateModule(appContext))
            }
            appUpdateManagerHolder!!
        }
        val manager = (updateComponent.managerProvider as ManagerProvider).manager as AppUpdateManagerImpl
        // Replaced on every check; startUpdate and unregisterUpdateListener use whichever manager
        // was stored last.
        appUpdateManager = manager
        val packageName = manager.context.packageName
        val service = manager.service
        val taskExecutor = service.taskExecutor
        val task: Task<AppUpdateInfo>
        // With no executor, the task fails at once with InstallException(-9), and only the failure
        // listener runs.
        if (taskExecutor == null) {
            val logger = AppUpdateService.logger
            // Level 6 is Log.ERROR, so the message is formatted and written only when that level
            // is loggable for the tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayCoreLogger.formatMessage(logger.tag, "onError(%d)", arrayOf<Any>(-9)))
            }
            task = Tasks.forException<AppUpdateInfo>(InstallException(-9))
        } else {
            AppUpdateService.logger.info("requestUpdateInfo(%s)", packageName)
            // The returned task is tied to source, so it completes with whatever result or
            // exception the posted runnables set on source.
            val source = TaskCompletionSource<AppUpdateInfo>()
            val requestRunnable = UpdateCompletionRunnable(service, source, packageName, source)
            // The request runnable runs later on the executor's handler thread, not on the
            // caller's thread, so the call returns before any result exists.
            taskExecutor.handler.post(UpdateCompletionRunnable(taskExecutor, source, source, requestRunnable, 2))
            task = source.task
        }
        // Only success reaches appUpdateListener. Failures go to MultiTaskRunner kind 5 alone.
        task.addOnSuccessListener(z_2(ListenerCallback(appUpdateListener, 4), 15))
            .addOnFailureListener(MultiTaskRunner(5))
    }

    /**
     * Builds one error response per request, in request order, all sharing the same connection and
     * exception; an empty request list gives an empty list.
     */
    @JvmStatic
    fun createErrorResponses(
        requests: AbstractList<GraphRequest>,
        connection: HttpURLConnection?,
        exception: FacebookException?
    ): ArrayList<GraphResponse> {
        val responses = ArrayList<GraphResponse>(requests.size)
        for (request in requests) {
            responses.add(GraphResponse(request, connection, FacebookRequestError(exception)))
        }
        return responses
    }

    /**
     * Turns one batch entry into a GraphResponse. An entry with a "code" is checked for errors
     * first: a nested "error" object or flat error_* fields give an error response, and so does a
     * code outside 200..299. Otherwise the body decides: a JSONObject body gives its text and
     * object, a JSONArray body gives an array response, and anything else becomes JSONObject.NULL.
     * For example, {"code":404,"body":"x"} gives an error with code 404 and -1 for the error and
     * sub codes, while {"code":200,"body":{"id":"1"}} succeeds.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun createGraphResponse(
        request: GraphRequest,
        connection: HttpURLConnection?,
        object_: Any?,
        errorBody: Any?
    ): GraphResponse {
        // Kept as a var because a JSONObject with no usable body falls through as JSONObject.NULL
        // below.
        var object_: Any? = object_
        if (object_ is JSONObject) {
            val jsonObject = object_
            var error: FacebookRequestError? = null
            try {
                if (jsonObject.has("code")) {
                    val responseCode = jsonObject.getInt("code")
                    val body = Utility.getStringPropertyAsJSON(
                        jsonObject,
                        "body",
                        "FACEBOOK_NON_JSON_RESULT"
                    )
                    // Error fields are read only from an object body; an array or text body can
                    // still fail through the status check further down.
                    if (body != null && body is JSONObject) {
                        var hasError = false
                        var type: String? = null
                        var errorMessage: String? = null
                        var errorCode = -1
                        var subErrorCode = -1
                        var errorStringUserMessage: String? = null
                        var errorStringUserTitle: String? = null
                        var errorIsTransient = false
                        // There are two formats: a nested "error" object, which also carries the
                        // user title, user message and transient flag, or flat error_code,
                        // error_msg and error_reason fields, which leave those three at null or
                        // false.
                        if (body.has("error")) {
                            val subError = Utility.getStringPropertyAsJSON(
                                body,
                                "error", null
                            ) as JSONObject?
                            type = subError?.optString("type", null)
                            errorMessage = subError?.optString("message", null)
                            errorCode = subError?.optInt("code", -1) ?: -1
                            subErrorCode =
                                    subError?.optInt("error_subcode", -1) ?: -1
                            errorStringUserMessage = subError?.optString(
                                "error_user_msg",
                                null
                            )
                            errorStringUserTitle = subError?.optString(
                                "error_user_title",
                                null
                            )
                            errorIsTransient = subError?.optBoolean(
                                "is_transient",
                                false
                            ) ?: false
                            hasError = true
                        } else if (body.has(
                                "error_code"
                            ) || body.has(
                                "error_msg"
                            ) || body.has(
                                "error_reason"
                            )
                        ) {
                            type = body.optString("error_reason", null)
                            errorMessage = body.optString("error_msg", null)
                            errorCode = body.optInt("error_code", -1)
                            subErrorCode =
                                    body.optInt("error_subcode", -1)
                            hasError = true
                        }
                        if (hasError) {
                            error = FacebookRequestError(
                                responseCode,
                                errorCode,
                                subErrorCode,
                                type,
                                errorMessage,
                                errorStringUserTitle,
                                errorStringUserMessage,
                                errorBody,
                                null,
                                errorIsTransient
                            )
                        }
                    }
                    // The status check applies only when no error was found in the body. For
                    // example, code 302 with a plain body still yields an error whose error and
                    // sub codes are both -1.
                    if (error == null && (responseCode < 200 || responseCode >= 300)) {
                        if (jsonObject.has("body")) {
                            Utility.getStringPropertyAsJSON(
                                jsonObject,
                                "body",
                                "FACEBOOK_NON_JSON_RESULT"
                            )
                        }
                        error = FacebookRequestError(
                            responseCode, -1, -1,
                            null, null, null, null, errorBody, null, false
                        )
                    }
                }
            } catch (e: JSONException) {
                error = null
            }
            if (error != null) {
                Log.e("com.facebook.y", error.toString())
                // Token handling for error code 190 applies only when the failed request used the
                // token that AccessTokenHolder reports as current; tokens on other requests are
                // left alone.
                if (error.errorCode == 190) {
                    val accessToken = request.accessToken
                    if (accessToken != null) {
                        if (accessToken == AccessTokenHolder.getCurrent()) {
                            val subErrorCode = error.subErrorCode
                            // For sub code 493, a token that has not yet expired is replaced by a
                            // copy whose two date arguments are the current time; any other sub
                            // code clears the manager's current token.
                            if (subErrorCode == 493) {
                                val current = AccessTokenHolder.getCurrent()
                                if (current != null && !Date().after(current.expires)) {
                                    val tempToken = AccessTokenManager.getInstance().currentAccessToken
                                    if (tempToken != null) {
                                        val currentDate = Date()
                                        val clonedToken = AccessToken(
                                            tempToken.token, tempToken.applicationId,
                                            tempToken.userId, tempToken.permissions,
                                            tempToken.declinedPermissions, tempToken.expiredPermissions,
                                            tempToken.source, currentDate, Date(),
                                            tempToken.dataAccessExpirationTime
                                        )
                                        AccessTokenManager.getInstance().currentAccessToken = clonedToken
                                    }
                                }
                            } else {
                                AccessTokenManager.getInstance().currentAccessToken = null
                            }
                        }
                    }
                }
                // An error response is returned without reading the body as a result.
                return GraphResponse(request, connection, error)
            }
            val body = Utility.getStringPropertyAsJSON(
                jsonObject,
                "body",
                "FACEBOOK_NON_JSON_RESULT"
            )
            // JSONObject.toString() yields compact JSON, so the raw text is a re-serialised copy,
            // not the original response bytes.
            if (body is JSONObject) {
                return GraphResponse(
                    request, connection, body.toString(), body
                )
            } else if (body is JSONArray) {
                return GraphResponse(
                    request, connection, null,
                    body, null
                )
            }
            object_ = JSONObject.NULL
        }
        // JSONObject.NULL, passed in or reached by fall-through, gives a response whose raw text
        // is "null" and whose object is null; any other non-JSONObject input, such as a bare
        // String, throws.
        if (object_ === JSONObject.NULL) {
            return GraphResponse(
                request, connection, object_!!.toString(), null as JSONObject?
            )
        } else {
            throw FacebookException(
                "Got unexpected object type in response, class: " +
                        object_!!.javaClass.simpleName
            )
        }
    }

    /**
     * Reads the whole stream into one string, parses a single JSON value and returns exactly one
     * response per request, in request order. A failure in one entry becomes an error response for
     * that entry alone, but a result count that does not match the requests throws for the whole
     * batch.
     */
    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun parseBatchResponse(
        inputStream: InputStream?, connection: HttpURLConnection?,
        requests: GraphRequestBatch
    ): ArrayList<GraphResponse> {
        val responseString: String = Utility.readStreamToString(inputStream)
        Logger.log(
            LoggingBehavior.INCLUDE_RAW_RESPONSES, "Response",
            "Response (raw)\n  Size: %d\n  Response:\n%s\n", responseString.length, responseString
        )
        val resultObject = JSONTokener(responseString).nextValue()
        // Starts as the parsed value and is swapped for a one-element array when there is a single
        // request.
        var originalResponse: Any = resultObject
        val numRequests = requests.size
        val responses = ArrayList<GraphResponse>(numRequests)

        // Wrap a single response so that it can be parsed like a batch.
        if (numRequests == 1) {
            val request = requests[0]
            try {
                val wrapper = JSONObject()
                wrapper.put("body", resultObject)
                // The HTTP status of the whole call (200 when there is no connection, as for a
                // response read from a string or stream) becomes the per-entry "code", so a single
                // request is checked against the 2xx range like a batch entry.
                wrapper.put("code", connection?.responseCode ?: 200)
                val jsonArray = JSONArray()
                jsonArray.put(wrapper)

                // Replace the original response with the array so that the logic below can pick
                // it apart.
                originalResponse = jsonArray
            } catch (e: JSONException) {
                responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
            } catch (e: IOException) {
                responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
            }
        }
        // For example, three requests answered by an array of two entries, or several requests
        // answered by one object, throw here before any entry is parsed.
        if (originalResponse !is JSONArray ||
            originalResponse.length() != numRequests
        ) {
            throw FacebookException("Unexpected number of results")
        }
        val jsonArray = originalResponse
        for (i in 0 until jsonArray.length()) {
            val request = requests[i]
            try {
                val obj = jsonArray[i]
                // The whole parsed response, not just this entry, is passed as the error body, so
                // every error in the batch carries the full response.
                val resp =
                    createGraphResponse(request, connection, obj!!, resultObject)
                responses.add(resp)
            } catch (e: JSONException) {
                responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
            } catch (e: FacebookException) {
                responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
            }
        }
        Logger.log(
            LoggingBehavior.REQUESTS, "Response",
            "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
            requests.id, responseString.length, responses
        )
        return responses
    }

    /**
     * Before Android P, passes an unhandled key event to the view that the view's tag state
     * records for that key code; on P and later it always returns false. The same KeyEvent object
     * is processed only once per view, because lastDispatchedEvent holds it weakly and a repeat
     * returns false.
     */
    @JvmStatic
    fun dispatchKeyEventForView(v: View, event: KeyEvent): Boolean {
        var handled = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            var state = v.getTag(R.id.tag_unhandled_key_event_manager) as ViewKeyState?
            var target: Reference<*>? = null
            if (state == null) {
                // The state is created lazily and stored in the view's tag, so it lives as long as
                // the view and is shared by every call for that view.
                state = ViewKeyState()
                state.capturedViews = null
                state.capturedKeys = null
                state.lastDispatchedEvent = null
                v.setTag(R.id.tag_unhandled_key_event_manager, state)
            }
            val lastEvent = state.lastDispatchedEvent
            if (lastEvent == null || lastEvent.get() !== event) {
                state.lastDispatchedEvent = WeakReference(event)
                if (state.capturedKeys == null) {
                    state.capturedKeys = SparseArray()
                }
                val inFlight = state.capturedKeys
                // An ACTION_UP removes the entry for its key code, so a recorded target receives
                // events up to and including the key release and none after it.
                if (event.action == KeyEvent.ACTION_UP) {
                    val idx: Int = inFlight.indexOfKey(event.keyCode)
                    if (idx >= 0) {
                        target = inFlight.valueAt(idx) as WeakReference<*>?
                        inFlight.removeAt(idx)
                    }
                }
                // Other actions, or an up whose entry was already gone, only read the map and
                // leave it unchanged.
                if (target == null) {
                    target = inFlight[event.keyCode] as WeakReference<*>?
                }
                if (target != null) {
                    val targetView = target.get() as View?
                    if (targetView != null && targetView.isAttachedToWindow()) {
                        val listeners = targetView.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                        if (listeners != null) {
                            val last = listeners.size - 1
                            if (last >= 0) {
                                // Listeners run from the last added to the first, and the first
                                // one that returns true stops the rest.
                                for (i in last downTo 0) if ((listeners[i] as ViewCompat.OnUnhandledKeyEventListenerCompat).onUnhandledKeyEvent(targetView, event)) break
                            }
                        }
                    }
                    // Reported as handled whenever a target reference exists, even if the view is
                    // gone, detached or no listener consumed the event.
                    handled = true
                }
            }
        }
        return handled
    }

    /**
     * Dispatches a key event through an Activity or Dialog for callers before Android P; on P and
     * later, and whenever h is null, the Activity and Dialog steps are skipped. Each step may
     * consume the event, and later steps run only if the earlier ones did not.
     */
    @JvmStatic
    fun dispatchKeyEventToWindow(
        h: KeyEventComponent?, v: View?,
        cb: Window.Callback?, event: KeyEvent
    ): Boolean {
        if (h == null) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return h.superDispatchKeyEvent(event)
        }
        val originalEvent = event
        if (cb is Activity) {
            val activity = cb
            // Called for every key event before any dispatch step, whether or not the event is
            // later consumed.
            activity.onUserInteraction()
            val win: Window = activity.window
            if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                val actionBar: ActionBar? = activity.actionBar
                // Only the menu key is offered to the action bar, and only when the window has the
                // action-bar feature and an ActionBar exists.
                if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    if (!menuKeyMethodLookedUp) {
                        try {
                            onMenuKeyEventMethod = actionBar.javaClass.getMethod(
                                "onMenuKeyEvent",
                                KeyEvent::class.java
                            )
                        } catch (e: NoSuchMethodException) {
                            // No such method
                        }
                        menuKeyMethodLookedUp = true
                    }
                    if (onMenuKeyEventMethod != null) {
                        try {
                            val handled = onMenuKeyEventMethod!!
                                .invoke(actionBar, originalEvent)
                            // Only a Boolean true result consumes the event; a false or null
                            // result, or an exception during the call, moves on to the window.
                            if (handled != null && handled as Boolean) {
                                return true
                            }
                        } catch (e: IllegalAccessException) {
                        } catch (e: InvocationTargetException) {
                        }
                    }
                }
            }
            return if (win.superDispatchKeyEvent(originalEvent)) {
                true
            } else {
                val decor = win.decorView
                // After the window and before the activity's own callbacks, the decor view gets a
                // chance to handle the event as an unhandled key event.
                return if (ViewKeyDispatcher.dispatchBeforeCallback(
                        decor,
                        originalEvent
                    )
                ) true else originalEvent.dispatch(activity, decor?.keyDispatcherState, activity)
            }
        } else if (cb is Dialog) {
            val dialog = cb
            if (!dialogKeyFieldLookedUp) {
                try {
                    // The key listener is read from a private Dialog field; when the field is
                    // missing or cannot be read, that step is skipped and dispatch starts at the
                    // window.
                    dialogOnKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    dialogOnKeyListenerField!!.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    // Ignore this exception
                }
                dialogKeyFieldLookedUp = true
            }
            var listener: DialogInterface.OnKeyListener? = null
            if (dialogOnKeyListenerField != null) {
                try {
                    listener =
                        dialogOnKeyListenerField!!.get(dialog) as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) {
                    // The field is not accessible
                }
            }
            return if (listener != null &&
                listener
                    .onKey(dialog, originalEvent.keyCode, originalEvent)
            ) {
                true
            } else {
                val win = dialog.window
                if (win!!.superDispatchKeyEvent(originalEvent)) {
                    true
                } else {
                    val decor = win.decorView
                    if (ViewKeyDispatcher.dispatchBeforeCallback(decor, originalEvent)) {
                        true
                    } else originalEvent
                        .dispatch(dialog, decor?.keyDispatcherState, dialog)
                }
            }
        }

        // Used when cb is neither an Activity nor a Dialog, including when cb is null; the view
        // goes first, then h.
        return if (v != null && ViewKeyDispatcher.dispatchBeforeCallback(v, event)) {
            true
        } else if (h.superDispatchKeyEvent(event)) {
            true
        } else false
    }

    /**
     * Format milliseconds to "MM:SS" string.
     *
     * @param ms the milliseconds
     * @return the formatted string
     */
    @JvmStatic
    fun formatDuration(ms: Long): String {
        // Whole seconds are truncated and minutes are not capped at 59. For example, 125000 ms
        // gives "02:05" and 3725000 ms gives "62:05". A negative input gives signed fields, so
        // -65000 ms gives "-1:-5".
        val totalSeconds = ms / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        // java.lang.String.format uses the default locale, so the digits follow that locale.
        return java.lang.String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Returns a printable form of a resource id, for example for log output. Ids at or below
     * 0x00FFFFFF have a zero package byte, which is the range View.generateViewId draws from, so
     * they are returned as decimal without any lookup; for example, 42 gives "42". Other ids give
     * the full resource name, or the decimal id if the lookup fails.
     */
    @JvmStatic
    fun getResourceNameOrId(context: Context, resId: Int): String {
        return if (resId <= 0x00FFFFFF) {
            resId.toString()
        } else {
            try {
                context.resources.getResourceName(resId)
            } catch (e: Resources.NotFoundException) {
                resId.toString()
            }
        }
    }

    /**
     * Reads a FLAC SEEKTABLE metadata block, starting with scratch at the block's first header
     * byte. Each seek point takes 18 bytes, so a 54-byte table yields three points and a 40-byte
     * table yields two, with the 4 trailing bytes skipped at the end.
     */
    @JvmStatic
    fun readSeekTable(scratch: ParsableByteArray): com.google.android.exoplayer2.extractor.FlacStreamMetadata.SeekTable {
        scratch.skipBytes(1)
        val seekTableSize = scratch.readUnsignedInt24()
        val tableEnd = scratch.position.toLong() + seekTableSize
        val pointCount = seekTableSize / 18
        var pointsPositions = LongArray(pointCount)
        var pointsTimesUs = LongArray(pointCount)
        for (i in 0 until pointCount) {
            val position = scratch.readLong()
            // A first value of -1 (all bits set) marks a FLAC placeholder point; the arrays are
            // cut to the points read so far and reading stops. For example, if the second of three
            // points is a placeholder, one point is kept.
            if (position == -1L) {
                pointsPositions =
                    Arrays.copyOf(pointsPositions, i)
                pointsTimesUs =
                    Arrays.copyOf(pointsTimesUs, i)
                break
            }
            pointsPositions[i] = position
            pointsTimesUs[i] = scratch.readLong()
            scratch.skipBytes(2) // Skip the last two bytes of the point.
        }
        // Move to the end of the table even if it was cut short.
        scratch.skipBytes((tableEnd - scratch.position).toInt())
        return com.google.android.exoplayer2.extractor.FlacStreamMetadata.SeekTable(
            pointsPositions, pointsTimesUs
        )
    }

    @JvmStatic
    fun setViewOwnerTag(view: View, tooltipInfo: TooltipData?) {
        // Stores the data under the view_owner_tag key; passing null clears it.
        view.setTag(R.id.view_owner_tag, tooltipInfo)
    }

    /**
     * On API 26 and later, the androidx TooltipCompat does the work. Below that, a pending tooltip
     * anchored to this view is cancelled first. Empty or null text then hides any visible tooltip
     * on the view and removes its long-click and hover listeners; non-empty text creates a new
     * handler for the view.
     */
    @JvmStatic
    fun setTooltipText(view: View, tooltipText: CharSequence?) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, tooltipText)
        } else {
            val pending = TooltipCompat.pendingHandler
            if (pending != null && pending.anchor === view) {
                TooltipCompat.setPendingHandler(null)
            }
            if (TextUtils.isEmpty(tooltipText)) {
                val active = TooltipCompat.activeHandler
                if (active != null && active.anchor === view) {
                    active.hide()
                }
                view.setOnLongClickListener(null)
                view.isLongClickable = false
                view.setOnHoverListener(null)
            } else {
                TooltipCompat(view, tooltipText)
            }
        }
    }

    /**
     * Starts the Play update flow for updateInfo with type 1 for an immediate update or 0 for a
     * flexible one. It needs the manager stored by an earlier checkForUpdate; without one no flow
     * starts, although a flexible call still creates and stores its listener.
     */
    @JvmStatic
    fun startUpdate(activity: Activity, updateInfo: AppUpdateInfo, isImmediate: Boolean) {
        Log.i("AppUpdate", "startAppUpdate: $isImmediate")
        if (isImmediate) {
            try {
                if (appUpdateManager != null) {
                    AppUpdateManagerImpl.startUpdateFlow(updateInfo, 1, activity)
                }
            } catch (e: IntentSender.SendIntentException) {
                Log.e("AppUpdate", "startImmediateUpdate: ", e)
            }
        } else {
            try {
                val listener = FlexibleUpdateHandler(activity)
                // Stored before the flow starts so unregisterUpdateListener can find it, including
                // in the failure path below.
                pendingFlexibleListener = listener
                val manager = appUpdateManager
                if (manager != null) {
                    // The listener is registered before the flow is launched, so it is already in
                    // place when the flow starts.
                    manager.registerListener(listener)
                }
                if (appUpdateManager != null) {
                    AppUpdateManagerImpl.startUpdateFlow(updateInfo, 0, activity)
                }
            } catch (e: IntentSender.SendIntentException) {
                Log.e("AppUpdate", "startFlexibleUpdate: ", e)
                // If the flexible flow cannot be launched, the listener registered just above is
                // removed again.
                unregisterUpdateListener()
            }
        }
    }

    /**
     * Removes the most recent flexible listener from the stored manager's registry and then
     * refreshes the registry's registration. It does nothing if there is no pending listener or no
     * manager. pendingFlexibleListener is not cleared here.
     */
    @JvmStatic
    fun unregisterUpdateListener() {
        val listener = pendingFlexibleListener
        if (listener != null) {
            val manager = appUpdateManager
            if (manager != null) {
                // The manager's lock is taken first and the registry's lock second, so no other
                // thread holding the manager can change the registry in the middle of the removal.
                synchronized(manager) {
                    val registry = manager.listenerRegistry
                    synchronized(registry) {
                        registry.logger.info("unregisterListener")
                        registry.listeners.remove(listener)
                        registry.updateRegistration()
                    }
                }
            }
        }
    }
}
