/*
 * Implements RemoteServiceProvider by forwarding every call unchanged to one
 * SamsungRemoteController built with the given listener, so all events reach that listener. It
 * holds no state of its own; the socket, connection state and TV name live in the wrapped
 * controller.
 */
package com.utility.remoteservice

import com.utility.remoteservice.constant.ConnectStatus

class RemoteTvController(listener: OnRemoteControllerListener) : RemoteServiceProvider {
    /**
     * Created once per RemoteTvController; each connectTV call replaces only its socket.
     */
    private val samsungRemoteController = SamsungRemoteController(listener)

    override fun connectTV(uuid: String, host: String, port: Int, name: String, token: String) {
        // Blocks the caller until the WebSocket handshake succeeds or fails, because the wrapped
        // call uses connectBlocking.
        samsungRemoteController.connectTV(uuid, host, port, name, token)
    }

    override fun disconnectTV() {
        samsungRemoteController.disconnectTV()
    }

    override fun getConnectStatus(): ConnectStatus {
        return samsungRemoteController.connectStatus
    }

    override fun remoteTV(key: String, action: String) {
        samsungRemoteController.remoteTV(key, action)
    }

    override fun getListInstalledApp() {
        samsungRemoteController.getListInstalledApp()
    }

    override fun openSelectedApp(appId: String) {
        samsungRemoteController.openSelectedApp(appId)
    }

    override fun sendInputString(content: String) {
        samsungRemoteController.sendInputString(content)
    }

    override fun sendInputEnd() {
        samsungRemoteController.sendInputEnd()
    }

    override fun mouseControl(x: Float, y: Float, time: Long) {
        samsungRemoteController.mouseControl(x, y, time)
    }

    override fun getTvName(): String {
        return samsungRemoteController.getTvName()
    }
}
