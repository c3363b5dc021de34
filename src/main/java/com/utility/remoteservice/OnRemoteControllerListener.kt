/*
 * Callbacks that SamsungRemoteController raises from its WebSocket handlers to report connection
 * progress, failures, keyboard state and any other TV response.
 */
package com.utility.remoteservice

import com.utility.remoteservice.model.BaseRemoteResponse
import com.utility.remoteservice.model.ConnectRemoteResponse
import com.utility.remoteservice.model.InputRemoteResponse

interface OnRemoteControllerListener {

    fun onClose(code: Int, reason: String, remote: Boolean)

    fun onError(ex: Exception)

    fun onTimeOutConnect()

    /**
     * Raised on ms.channel.unauthorized; the close that follows is not also reported through
     * onClose.
     */
    fun onRejectConnectByUser()

    fun onNeverConnect()

    fun onConnected(host: String, uuid: String, name: String, response: ConnectRemoteResponse)

    fun onKeyboardStatus(response: InputRemoteResponse)

    fun onResponse(response: BaseRemoteResponse<*>)

    fun onOpen(handshake: String)
}
