/*
 * Receives PrivateCallPushMsg pushes, turns each inner payload into a JCE struct and hands it to
 * the match or connect server. The inner iMsgType picks a class from sCommandToClassMap, and
 * parseJceResponse builds and reads an instance from vMsgData. A payload is dropped when its type
 * is unmapped, its data is null or parsing throws. register subscribes this watcher under 2600005
 * at once and under 9001 once the media SDK reports ready.
 */
package com.duowan.kiwi.heartroom.impl.push

import com.duowan.PrivateCall.MeetingConnectNotice
import com.duowan.PrivateCall.MeetingDisconnectNotice
import com.duowan.PrivateCall.MeetingReadyNotice
import com.duowan.PrivateCall.PrivateCallMatchingNotify
import com.duowan.PrivateCall.PrivateCallPushMsg
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.heartroom.impl.server.HeartRoomConnectServer
import com.duowan.kiwi.heartroom.impl.server.HeartRoomMatchServer
import com.duowan.kiwi.heartroom.impl.server.HeartRoomServer
import com.duowan.kiwi.player.IPlayerModule
import com.duowan.taf.jce.JceInputStream
import com.duowan.taf.jce.JceStruct

import app.core.MapUtils
import app.core.ServiceCenter2

import java.util.HashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object HeartRoomMsgReceiver : IPushWatcher {

    const val TAG = "HeartRoomPushWatcher"

    override fun onCastPush(msgType: Int, protocol: Any) {
        // Pushes whose protocol object is not a PrivateCallPushMsg are ignored.
        if (protocol is PrivateCallPushMsg) {
            KLog.info(TAG, "onCastPush msgType=${protocol.iMsgType}")
            // An iMsgType with no entry in the map returns here before any parsing.
            val proClazz = msgTypeToClass(protocol.iMsgType) ?: return
            val bytes = protocol.vMsgData
            val rsp = parseJceResponse(bytes, proClazz)

            rsp?.let {
                when (rsp) {
                    is PrivateCallMatchingNotify -> HeartRoomMatchServer.handleMessage(rsp)
                    is MeetingReadyNotice -> HeartRoomConnectServer.handleConnectingMessage(rsp)
                    is MeetingConnectNotice -> HeartRoomConnectServer.handleConnectedMessage(rsp)
                    is MeetingDisconnectNotice -> HeartRoomConnectServer.handleDisconnectMessage(rsp)
                }
            }
        }
    }

    fun register() {
        // Wait until the media SDK is ready before registering this push channel
        HeartRoomServer.globalScope.launch {
            // Checks readiness every 200 ms inside HeartRoomServer.globalScope, with no limit on
            // how long it waits.
            while (!ServiceCenter2.getService(IPlayerModule::class.java).isMediaSdkReady) {
                delay(200)
            }

            KLog.info(TAG, "register")
            ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(
                this@HeartRoomMsgReceiver,
                9001,
                PrivateCallPushMsg::class.java)
        }
        // This registration does not wait for the media SDK, unlike the one inside the coroutine.
        ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(this, 2600005, PrivateCallPushMsg::class.java)
    }


    /**
     * Keys are the inner iMsgType values from PrivateCallPushMsg. The init block fills the map
     * with four classes, one for each branch of the dispatch in onCastPush.
     */
    @JvmField
    val sCommandToClassMap = HashMap<Int, Class<out Any>>()

    init {
        MapUtils.put(sCommandToClassMap, 1001, PrivateCallMatchingNotify::class.java)
        MapUtils.put(sCommandToClassMap, 2001, MeetingReadyNotice::class.java)
        MapUtils.put(sCommandToClassMap, 2002, MeetingConnectNotice::class.java)
        MapUtils.put(sCommandToClassMap, 2003, MeetingDisconnectNotice::class.java)
    }

    private fun msgTypeToClass(msgType: Int): Class<out Any>? {
        return sCommandToClassMap[msgType]
    }

    /**
     * Returns null when the class is not a JceStruct, when data is null, or when creating or
     * reading the instance throws. The class needs a no-argument constructor for newInstance, and
     * the cast to T is unchecked.
     */
    private fun <T> parseJceResponse(data: ByteArray?, responseClass: Class<T>): T? {
        if (JceStruct::class.java.isAssignableFrom(responseClass) && data != null) {
            try {
                val jis = JceInputStream(data)
                val rsp = responseClass.newInstance() as JceStruct
                rsp.readFrom(jis)
                return rsp as T
            } catch (e: Exception) {
                KLog.error(TAG, "parseJceResponse error ", e)
            }

        }
        return null
    }

}
