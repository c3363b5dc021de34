/*
 * Checks the JSON that the remote's payload classes write and read. Key and mouse commands must
 * serialize with the TV's field names in a fixed order, and a connect reply parsed by Gson must
 * expose its event and its token.
 */
package com.utility.remoteservice.model

import com.google.gson.Gson
import com.utility.remoteservice.constant.RemoteConstant
import org.junit.Assert.assertEquals
import org.junit.Test

class RemoteMessagesTest {
    @Test
    fun commandsUseTheTvWireNames() {
        val key = ActionKeyPayload(
            RemoteConstant.REMOTE_METHOD_CONTROL,
            ActionKeyParam(RemoteConstant.CMD_ACTION_CLICK, "KEY_POWER", false, RemoteConstant.TYPE_REMOTE_SEND_REMOTE_KEY),
        )
        // toString gives the wire JSON, so this string fixes both the field names and their order.
        assertEquals(
            """{"method":"ms.remote.control","params":{"Cmd":"Click","DataOfCmd":"KEY_POWER","Option":false,"TypeOfRemote":"SendRemoteKey"}}""",
            key.toString(),
        )
        val move = ActionMousePayload(
            RemoteConstant.REMOTE_METHOD_CONTROL,
            ActionMouseControlParam(RemoteConstant.CMD_ACTION_MOVE, PositionParam(3, -4, "0"), RemoteConstant.TYPE_REMOTE_PROCESS_MOUSE_DEVICES),
        )
        // The negative coordinate and the Time string pass through unchanged, and the position is
        // nested under Position.
        assertEquals(
            """{"method":"ms.remote.control","params":{"Cmd":"Move","Position":{"x":3,"y":-4,"Time":"0"},"TypeOfRemote":"ProcessMouseDevice"}}""",
            move.toString(),
        )
    }

    @Test
    fun connectReplyCarriesTheToken() {
        val reply = Gson().fromJson(
            """{"event":"ms.channel.connect","data":{"clients":[],"id":"c1","token":"12345"}}""",
            ConnectRemoteResponse::class.java,
        )
        assertEquals(RemoteConstant.REMOTE_EVENT_CONNECT, reply.event)
        assertEquals("12345", reply.data?.token)
    }
}
