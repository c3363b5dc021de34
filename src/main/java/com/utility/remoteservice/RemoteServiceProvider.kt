/*
 * The operations RemoteTvController exposes, matching BaseRemoteController plus a connection-state
 * query.
 */
package com.utility.remoteservice

import com.utility.remoteservice.constant.ConnectStatus

interface RemoteServiceProvider {
    fun connectTV(uuid: String, host: String, port: Int, name: String, token: String)

    fun disconnectTV()

    /**
     * Reports IDLE before any connection, then OPEN or CLOSE from the socket's state.
     */
    fun getConnectStatus(): ConnectStatus

    fun remoteTV(key: String, action: String)

    fun getListInstalledApp()

    fun openSelectedApp(appId: String)

    fun sendInputString(content: String)

    fun sendInputEnd()

    fun mouseControl(x: kotlin.Float, y: Float, time: Long)

    fun getTvName(): String
}
