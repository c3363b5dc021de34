/*
 * Runs one of five jobs chosen by mode, and casts its five untyped constructor arguments to the
 * types that job needs. Mode 0 downloads a JSON document, stores the value under a given key in a
 * shared reference and signals a condition, so a thread waiting under the same lock can wake and
 * read it. Mode 1 finds the client in a remote connection response whose id matches the response
 * id. It then updates or builds a TvEntity, saves it in the view model scope and shows either the
 * connecting dialog or the rating dialog. Modes 2, 3 and every other value pass the arguments
 * straight to static methods of other classes.
 */
package app.task

import kotlin.jvm.internal.Ref.ObjectRef
import app.video.ui.TvSelectionSaver
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.o_2
import androidx.lifecycle.viewModelScope
import com.applovin.impl.T0_2
import com.applovin.impl.h2_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.t2_2
import com.applovin.impl.z0_2
import com.applovin.sdk.AppLovinAd
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import com.facebook.internal.security.OidcSecurityUtil
import com.utility.remoteservice.model.ConnectRemoteResponse
import java.io.BufferedReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The arguments have no types, so passing a mode with the wrong arguments fails with
 * ClassCastException only when run executes.
 */
class BackgroundTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val mode: Int,
) : Runnable {
    override fun run() {
        // Any mode other than 0 to 3 falls through to the else branch.
        when (mode) {
            0 -> {
                // Reads the key JSON from the URL, then wakes the thread waiting on the condition
                val url = first as URL
                // The result goes into this reference's element, which is how the waiting thread
                // sees it after the signal.
                val result = second as ObjectRef<String>
                val kid = third as String
                val reentrantLock = fourth as ReentrantLock
                val condition = fifth as Condition
                val httpURLConnection = url.openConnection() as HttpURLConnection
                try {
                    try {
                        // Reads the whole body through an 8192-character buffer and parses it as
                        // JSON. If kid is absent, optString returns a default instead of throwing.
                        result.element =
                            (
                                BufferedReader(
                                    httpURLConnection.inputStream.reader(),
                                    8192
                                )
                            ).readText()
                                .also {
                                    // readText has already used up the stream by this point, so
                                    // closing it here only releases it.
                                    httpURLConnection.inputStream.close()
                                }
                            .let { JSONObject(it) }.optString(kid)
                    } catch (e: Exception) {
                        val name = OidcSecurityUtil::class.java.name
                        var message = e.message
                        // e.message may be null, so a fixed text is logged instead.
                        if (message == null) {
                            message = "Error getting public key"
                        }
                        Log.d(name, message)
                    }
                } catch (throwable: Throwable) {
                    httpURLConnection.disconnect()
                    // Condition.signal must be called while holding the lock that owns the
                    // condition; otherwise it throws IllegalMonitorStateException.
                    reentrantLock.lock()
                    try {
                        condition.signal()
                        // Rethrowing inside try makes the finally block release the lock first.
                        throw throwable
                    } finally {
                        reentrantLock.unlock()
                    }
                }
                // On the normal path the connection is closed and one waiting thread is woken.
                httpURLConnection.disconnect()
                reentrantLock.lock()
                try {
                    condition.signal()
                } finally {
                    reentrantLock.unlock()
                }
            }

            1 -> {
                val connectRemoteResponse = first as ConnectRemoteResponse
                // data!! throws if the response has no data. The work below runs once for each
                // client whose id equals data.id, so several matches repeat it.
                for (clientInstance in connectRemoteResponse.data!!.clients) {
                    if (clientInstance.id == connectRemoteResponse.data!!.id) {
                        val remoteActivity = second as RemoteActivity
                        val vmTVSelection = remoteActivity.viewModel
                        // A null entity means no TV is stored yet, so a new one is built instead
                        // of updated.
                        var value = vmTVSelection.tvEntity
                        val tvName = third as String
                        val tvId = fifth as String
                        var token = ""
                        if (value != null) {
                            // Prefer the response token, fall back to the client's own token
                            if (!connectRemoteResponse.data!!.token.isNullOrEmpty()) {
                                val dataToken = connectRemoteResponse.data!!.token
                                if (dataToken != null) {
                                    token = dataToken
                                }
                            } else {
                                token = clientInstance.attributes.token
                            }
                            value.token = token
                            value.name = tvName
                            value.id = tvId
                        } else {
                            val deviceName = RemoteActivity.deviceName
                            if (!connectRemoteResponse.data!!.token.isNullOrEmpty()) {
                                token = connectRemoteResponse.data!!.token ?: ""
                            } else {
                                token = clientInstance.attributes.token
                            }
                            value =
                                TvEntity(id = tvId, deviceName = deviceName, name = tvName, token = token)
                        }
                        // These are static fields, so the values are shared by every
                        // RemoteActivity instance.
                        RemoteActivity.dialogDescription = tvName
                        val holder = vmTVSelection
                        // The save is launched in viewModelScope, so it is cancelled together with
                        // the view model.
                        holder.viewModelScope.launch(block = TvSelectionSaver(holder, value, null))
                        var appSetting:
                            String = fourth as String
                        // A blank or whitespace-only name, such as "  ", becomes "Remote TV".
                        if (appSetting.trim().isEmpty()) {
                            appSetting = "Remote TV"
                        }
                        RemoteActivity.deviceName = appSetting
                        val data = remoteActivity.preferencesLazy
                            .isEnabled()
                        // When the preference is enabled the connecting dialog shows directly;
                        // otherwise the rating dialog is shown first and opens the dialog on
                        // finish.
                        if (data) {
                            remoteActivity.showConnectingDialog()
                        } else if (!remoteActivity.ratingDialogLazy.value.isAdded) {
                            val fragment = remoteActivity.ratingDialogLazy.value
                            fragment.onRateCallback = { remoteActivity.showConnectingDialog() }
                            // Dismissing the rating dialog does nothing, so no connecting dialog
                            // appears.
                            fragment.onDismissCallback = { }
                            fragment.showDialog(remoteActivity.supportFragmentManager)
                        }
                    }
                }
            }

            2 -> {
                // Passes the five arguments, in order, to a static method.
                h2_2.b(
                    first as h2_2,
                    second as o_2,
                    third as AppLovinAd,
                    fourth as ViewGroup,
                    fifth as Context,
                )
            }

            3 -> {
                MediationServiceImpl.e(
                    first as MediationServiceImpl,
                    second as t2_2,
                    third as com.applovin.impl.mediation.g_2,
                    fourth as Activity,
                    fifth as com.applovin.impl.mediation.ads.a_2.a_3,
                )
            }

            else -> {
                // Passes the five arguments, in order, to a static method.
                z0_2.e(
                    first as z0_2,
                    second as View,
                    third as FrameLayout,
                    fourth as ViewTreeObserver,
                    fifth as T0_2,
                )
            }
        }
    }
}
