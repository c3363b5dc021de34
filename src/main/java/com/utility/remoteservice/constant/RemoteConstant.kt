/*
 * Gathers the fixed strings and codes used for the remote channel. These are the event and method
 * names, remote-type tags, command actions, the command data label, and the code and message for a
 * connection the user closes.
 */
package com.utility.remoteservice.constant

object RemoteConstant {
    /**
     * Event and method names share the ms.channel or ms.remote prefix and are kept verbatim as
     * strings.
     */
    const val REMOTE_EVENT_CONNECT = "ms.channel.connect"
    const val REMOTE_EVENT_TIMEOUT = "ms.channel.timeOut"
    const val REMOTE_EVENT_UNAUTHORIZED = "ms.channel.unauthorized"
    const val REMOTE_METHOD_CONTROL = "ms.remote.control"
    const val REMOTE_EVENT_SHOW_KEY_BOARD = "ms.remote.imeStart"
    const val REMOTE_EVENT_UPDATE_CONTENT_INPUT = "ms.remote.imeUpdate"
    const val REMOTE_EVENT_TOUCH_ENABLE = "ms.remote.touchEnable"
    const val REMOTE_EVENT_TOUCH_DISABLE = "ms.remote.touchDisable"

    /**
     * Remote-type tags, written in PascalCase unlike the dotted event names above.
     */
    const val TYPE_REMOTE_PROCESS_MOUSE_DEVICES = "ProcessMouseDevice"
    const val TYPE_REMOTE_SEND_REMOTE_KEY = "SendRemoteKey"
    const val TYPE_REMOTE_SEND_INPUT_STRING = "SendInputString"
    const val TYPE_REMOTE_SEND_INPUT_END = "SendInputEnd"

    /**
     * Command action words; Release sits apart from Press, Click and Move but belongs to the same
     * set.
     */
    const val CMD_ACTION_PRESS = "Press"
    const val CMD_ACTION_CLICK = "Click"
    const val CMD_ACTION_MOVE = "Move"

    const val CMD_ACTION_RELEASE = "Release"


    const val DATA_OF_CMD = "base64"

    //code to identify user close connection
    const val CLOSE_CONNECT_BY_USER_CODE = 1999
    /**
     * Message text that goes with CLOSE_CONNECT_BY_USER_CODE for a close the user starts.
     */
    const val CLOSE_CONNECT_BY_USER_MESS = "CLOSE_CONNECT_BY_USER_MESS"
}
