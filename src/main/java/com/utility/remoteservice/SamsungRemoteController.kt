/*
 * Drives a Samsung TV over a secure WebSocket: connectTV builds the wss URL, opens the socket with
 * the base class's socket factory, and the socket callbacks route each incoming event to the
 * listener. The send methods wrap their input in a payload, report WebsocketNotConnectedException
 * through onError unless the socket is open, then send the payload's string form. Two flags shared
 * by the callbacks decide which timeout and close events reach the listener. connectTV must run
 * before any send, and disconnectTV closes the socket but keeps it, so connectStatus reports
 * CLOSE.
 */
package com.utility.remoteservice

import android.util.Log

import com.google.gson.Gson
import com.utility.remoteservice.constant.ConnectStatus
import com.utility.remoteservice.constant.RemoteConstant
import com.utility.remoteservice.model.ActionKeyParam
import com.utility.remoteservice.model.ActionKeyPayload
import com.utility.remoteservice.model.ActionMouseControlParam
import com.utility.remoteservice.model.ActionMousePayload
import com.utility.remoteservice.model.BaseRemoteResponse
import com.utility.remoteservice.model.ConnectRemoteResponse
import com.utility.remoteservice.model.InputRemoteResponse
import com.utility.remoteservice.model.PositionParam

import org.java_websocket.exceptions.WebsocketNotConnectedException

import java.net.URI
import java.net.URLEncoder

import javax.net.SocketFactory

import org.java_websocket.client.WebSocketClient
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake

class SamsungRemoteController(private val listener: OnRemoteControllerListener) :
    BaseRemoteController() {
    val TAG: String? = SamsungRemoteController::class.simpleName
    private val TIME_OUT = 12
    /**
     * Set by onClose and cleared by onOpen; while set, ms.channel.timeOut events are ignored.
     */
    private var isCloseRequestConnect = false
    /**
     * Set on ms.channel.unauthorized so the close that follows is not reported again through
     * onClose; cleared by that close.
     */
    private var isRejectConnect = false
    /**
     * Replaced by each connectTV call and never set back to null, so it still exists after a
     * disconnect.
     */
    private var socket: WebSocketClient? = null
    private var currentTvName: String = ""

    override fun connectTV(uuid: String, host: String, port: Int, name: String, token: String) {
        // URLEncoder turns spaces into +, so they are rewritten as %20 for the query string.
        val urlName = URLEncoder.encode("50\" QLED", Charsets.UTF_8.name())
            .replace("+", "%20")
        // An empty token omits the token parameter, giving ...?name=... instead of
        // ...?name=...&token=abc.
        val uri = if (token.isEmpty()) {
            URI(
                "wss://" + host + ":" + port + "/api/v2/channels/samsung.remote.control?name="
                        + urlName
            )
        } else {
            URI(
                ("wss://" + host + ":" + port
                        + "/api/v2/channels/samsung.remote.control?name=" + urlName
                        + "&token=" + token)
            )
        }
        socket = object : WebSocketClient(uri) {
            override fun onOpen(handshake: ServerHandshake) {
                Log.d(TAG, "onOpen: $handshake")
                listener.onOpen(handshake.toString())
                isCloseRequestConnect = false
            }

            override fun onMessage(message: String) {
                Log.d(TAG, "onMessage: $message")
                // Parsed first only to read event; matched events are parsed again into their
                // specific response type.
                val response = Gson().fromJson(message, BaseRemoteResponse::class.java)
                when (response.event) {
                    "ms.channel.timeOut" -> {
                        if (isCloseRequestConnect) {
                            return
                        }
                        listener.onTimeOutConnect()
                        return
                    }

                    "ms.channel.unauthorized" -> {
                        isRejectConnect = true
                        listener.onRejectConnectByUser()
                        return
                    }

                    "ms.channel.connect" -> {
                        val responseConnect: ConnectRemoteResponse = Gson().fromJson(
                            message,
                            ConnectRemoteResponse::class.java
                        )
                        listener.onConnected(host, uuid, name, responseConnect)
                        return
                    }

                    "ms.remote.imeStart", "ms.remote.imeUpdate" -> {
                        val inputResponse: InputRemoteResponse =
                            Gson().fromJson(message, InputRemoteResponse::class.java)
                        listener.onKeyboardStatus(inputResponse)
                        return
                    }
                }
                // Any event not matched above falls through to the generic callback.
                listener.onResponse(response)
            }

            override fun onClose(code: Int, reason: String, remote: Boolean) {
                isCloseRequestConnect = true
                Log.e(TAG, "onClose: code: $code reason: $reason remote: $remote")
                // A close reported while the underlying socket is still connected is not passed
                // on.
                if (getSocket().isConnected) {
                    return
                }
                // -1 is the library's code for a connection that never opened; 1006 is an abnormal
                // close and is reported as a timeout.
                when (code) {
                    -1 -> {
                        listener.onNeverConnect()
                    }

                    1006 -> {
                        listener.onTimeOutConnect()
                    }

                    else -> {
                        // Swallows exactly one close after a rejection, then clears the flag so
                        // later closes are reported.
                        if (isRejectConnect) {
                            isRejectConnect = false
                            return
                        }
                        listener.onClose(code, reason, remote)
                    }
                }
            }

            override fun onError(ex: Exception) {
                Log.e(TAG, "onError: ", ex)
                listener.onError(ex)
            }
        }
        val socketFactory: SocketFactory? = getSocketFactory()
        socket?.setSocketFactory(socketFactory)
        // Blocks until the handshake finishes or fails; the name is recorded afterwards whether or
        // not it succeeded.
        socket?.connectBlocking()
        currentTvName = name
    }

    override fun disconnectTV() {
        if (socket == null) {
            listener.onError(WebsocketNotConnectedException())
            return
        }
        // The resulting onClose reaches listener.onClose unless the code is -1 or 1006 or a
        // rejection is pending.
        socket!!.closeConnection(
            RemoteConstant.CLOSE_CONNECT_BY_USER_CODE, "CLOSE_CONNECT_BY_USER_MESS"
        )
    }

    /**
     * A missing socket, or any state other than OPEN, CLOSING and CLOSED, gives IDLE, so a socket
     * still connecting reads as IDLE.
     */
    val connectStatus: ConnectStatus
        get() {
            if (socket == null) {
                return ConnectStatus.CONNECT_STATUS_IDLE
            }
            when (socket!!.readyState) {
                ReadyState.CLOSING, ReadyState.CLOSED -> return ConnectStatus.CONNECT_STATUS_CLOSE
                ReadyState.OPEN -> return ConnectStatus.CONNECT_STATUS_OPEN
                else -> return ConnectStatus.CONNECT_STATUS_IDLE
            }
        }

    override fun getTvName(): String {
        return currentTvName
    }

    override fun remoteTV(key: String, action: String) {
        val param: ActionKeyParam = ActionKeyParam(
            action,
            key,
            false,
            "SendRemoteKey"
        )
        // Checked after the payload is built, so a call without an open socket only reports the
        // error.
        if (socket == null || socket!!.readyState != ReadyState.OPEN) {
            listener.onError(WebsocketNotConnectedException())
            return
        }
        socket!!.send(ActionKeyPayload("ms.remote.control", param).toString())
    }

    override fun getListInstalledApp() {
    }

    override fun openSelectedApp(appId: String) {
    }

    override fun sendInputEnd() {
        // Both text arguments are empty; only the command name marks the end of text input.
        val param: ActionKeyParam = ActionKeyParam(
            "",
            "",
            false,
            "SendInputEnd"
        )
        if (socket == null || socket!!.readyState != ReadyState.OPEN) {
            listener.onError(WebsocketNotConnectedException())
            return
        }
        socket!!.send(ActionKeyPayload("ms.remote.control", param).toString())
    }

    override fun sendInputString(content: String) {
        // content is sent unchanged beside the literal "base64"; no encoding happens here.
        val param: ActionKeyParam = ActionKeyParam(
            content,
            "base64",
            false,
            "SendInputString"
        )
        if (socket == null || socket!!.readyState != ReadyState.OPEN) {
            listener.onError(WebsocketNotConnectedException())
            return
        }
        socket!!.send(ActionKeyPayload("ms.remote.control", param).toString())
    }

    override fun mouseControl(x: Float, y: Float, time: Long) {

        // Coordinates are truncated toward zero, e.g. 12.9f becomes 12 and -3.7f becomes -3, and
        // time is sent as a string.
        val mouseControlParam: ActionMouseControlParam = ActionMouseControlParam(
            "Move",
            PositionParam(x.toInt(), y.toInt(), time.toString()),
            "ProcessMouseDevice"
        )
        if (socket == null || socket!!.readyState != ReadyState.OPEN) {
            listener.onError(WebsocketNotConnectedException())
            return
        }
        Log.d(TAG, "mouseControl: $mouseControlParam")
        socket!!.send(ActionMousePayload("ms.remote.control", mouseControlParam).toString())
    }
}
