/*
 * Lists the three connection states: idle, open and closed.
 */
package com.utility.remoteservice.constant

enum class ConnectStatus {
    CONNECT_STATUS_IDLE,
    CONNECT_STATUS_OPEN,
    CONNECT_STATUS_CLOSE
}
