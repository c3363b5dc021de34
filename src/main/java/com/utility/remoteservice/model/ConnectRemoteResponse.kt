/*
 * Connect response whose data holds an id, an optional token and the clients. Each client has
 * attributes, connect time, device name, id and a host flag. These are inner classes, so each
 * instance is tied to an enclosing response.
 */
package com.utility.remoteservice.model

class ConnectRemoteResponse :
    BaseRemoteResponse<ConnectRemoteResponse.Data>() {
    inner class Attributes(
        val name: String,
        val token: String
    )

    inner class Client(
        val attributes: Attributes,
        val connectTime: Long,
        val deviceName: String,
        val id: String,
        val isHost: Boolean
    )

    inner class Data(
        val clients: List<Client>,
        val id: String,
        val token: String?
    )
}
