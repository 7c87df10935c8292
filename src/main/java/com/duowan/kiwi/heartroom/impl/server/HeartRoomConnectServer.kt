/*
 * Runs the client side of one private call session. A ready notice starts a session: it publishes
 * local audio and leaves the live room. A connect notice or heartbeat state 3 then plays the other
 * side's stream and starts a per-second countdown. A disconnect notice, heartbeat state 4, the
 * countdown reaching zero or a local end request tears the session down. mSessionId, mConnectInfo
 * and mConnected hold the session, and every teardown path ends in onDisconnected, which clears
 * order and match info, resets state through onConnectCanceled and publishes a leave status.
 */
package com.duowan.kiwi.heartroom.impl.server

import android.content.Context
import android.os.Vibrator
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.PrivateCall.EndMeetingReq
import com.duowan.PrivateCall.EndMeetingRsp
import com.duowan.PrivateCall.MeetingConnectNotice
import com.duowan.PrivateCall.MeetingDisconnectNotice
import com.duowan.PrivateCall.MeetingReadyNotice
import com.duowan.PrivateCall.OnMeetingHeartBeatReq
import com.duowan.PrivateCall.OnMeetingHeartBeatRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.base.mainDispatcher
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.api.status.EHeartRoomLeaveStatus
import com.duowan.kiwi.heartroom.impl.listener.IHeartRoomConnectListener
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomLeaveProcessor
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomStreaming
import com.duowan.kiwi.liveroom.api.ILiveRoomModule
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 连接(聊天)服务，负责与客服连接相关逻辑处理
 */
internal object HeartRoomConnectServer: HeartRoomServer() {

    const val TAG = "HeartRoomConnectServer"

    /**
     * Keys read from the notices' mpExtInfo maps: the order id, plus the two guid keys that
     * filterByGuid picks between by role.
     */
    const val EXTRA_INFO_ORDER_ID = "orderid"
    const val EXTRA_INFO_MASTER_GUID = "customerGuid"
    const val EXTRA_INFO_CUSTOMER_GUID = "receptionistGuid"

    private var mSessionId: String? = null
    /**
     * Each assignment calls onMeetingReadyNotice on every listener with the new value, including
     * null on cancel and a value equal to the old one.
     */
    internal var mConnectInfo by Delegates.observable<MeetingReadyNotice?>(null) { _, _, newValue ->
        listeners.forEach {
            it.onMeetingReadyNotice(newValue)
        }
    }
    /**
     * True once startConnect has started playback and the countdown for the current session. It is
     * reset whenever a session starts or is cancelled, so startConnect runs at most once per
     * session.
     */
    private var mConnected = false
    private var countJob: Job? = null

    // 本次通话允许的总时间
    var meetingTotalTime = 8 * 60 * 1000L
    // 本次通话剩余时间
    private var meetingRemainTime = 0L

    /**
     * Notified by the mConnectInfo setter and on each countdown tick.
     */
    private val listeners = mutableListOf<IHeartRoomConnectListener>()

    /**
     * 取消连接
     */
    fun disconnect() {
        // The end reason is 1 when the local user is master and 2 otherwise, the same codes
        // parseDisconnectMsg maps to MASTER_DISCONNECT and CUSTOMER_DISCONNECT.
        disconnect(if (isMaster(mConnectInfo)) 1 else 2)
    }

    /**
     * 处理房间连接消息  此处于后台返回的消息为房间匹配成功
     */
    fun handleConnectedMessage(msg: MeetingConnectNotice) {
        KLog.info(TAG, "handleConnectedMessage msg=$msg")
        if (filterByGuid(msg.mpExtInfo, mConnectInfo)) {
            KLog.info(TAG, "handleConnectedMessage filter by guid")
            return
        }
        // Notices for any other session are ignored. lMeetingTotalTime is in seconds, so 480 gives
        // meetingTotalTime 480000 ms and a countdown starting at 480000.
        if (mSessionId == msg.sSessionId) {
            var totalTime = msg.lMeetingTotalTime
            meetingTotalTime = totalTime * 1000
            startConnect(totalTime)
        }
    }

    /**
     * 处理房间可连接消息 此处于后台返回的消息为连接成功
     */
    fun handleConnectingMessage(msg: MeetingReadyNotice) {
        if (!mSessionId.isNullOrBlank() && !msg.sSessionId.isNullOrBlank() && mSessionId == msg.sSessionId) {
            //与当前重复的消息
            return
        }
        KLog.info(TAG, "handleConnectingMessage msg=$msg")
        // Only one session runs at a time: while mSessionId and mConnectInfo are both set, a ready
        // notice for another session is dropped.
        if (isConnecting()) {
            KLog.info(TAG, "handleConnectingMessage filter by isConnecting")
            return
        }
        if (filterByGuid(msg.mpExtInfo, msg)) {
            KLog.info(TAG, "handleConnectingMessage filter by guid")
            return
        }
        if (isMaster(msg)) {
            HeartRoomMatchServer.clearMasterMatchInfo()
        }
        // Reads the orderid entry from the extension map. The ConcurrentHashMap branch uses the
        // ConcurrentMap overload of MapUtils.get, and a null map passes null.
        HeartRoomOrderServer.updateOrderId(msg.mpExtInfo?.let {
            if (it is ConcurrentHashMap<*, *>) {
                MapUtils.get(it as ConcurrentMap<String,String>, EXTRA_INFO_ORDER_ID, "")
            } else {
                MapUtils.get(it, EXTRA_INFO_ORDER_ID, "")
            }
        })
        // The old countdown is stopped and mSessionId is set before mConnectInfo, so listeners
        // notified by the mConnectInfo setter already see isConnecting() as true. mConnected is
        // cleared so the coming connect notice can start playback.
        countJob?.cancel()
        mSessionId = msg.sSessionId
        mConnectInfo = msg
        mConnected = false
        HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.CONNECTING)
        // Passes true when the app is in the background.
        HeartRoomConnectionProcessor.handleService(!BaseApp.isForeGround())
        vibrate()
        // Leaving the live room and stopping floating video run on the main dispatcher.
        scope.launch(mainDispatcher
        ) {
            ServiceCenter2.getService(ILiveRoomModule::class.java).leaveLive(false)
            ServiceCenter2.getService(IFloatingPermissionVideo::class.java).stop(true)
        }

        msg.sStreamName?.let {
            HeartRoomStreaming.startPublishAudio(it)
        }
    }

    /**
     * 处理房间断开连接消息
     */
    fun handleDisconnectMessage(msg: MeetingDisconnectNotice) {
        KLog.info(TAG, "handleDisconnectMessage msg=$msg")
        if (filterByGuid(msg.mpExtInfo, mConnectInfo)) {
            KLog.info(TAG, "handleDisconnectMessage filter by guid")
            return
        }
        if (mSessionId == msg.sSessionId) {
            parseDisconnectMsg(msg.iDisconnectReason)
        }
    }

    /**
     * Needs both a non-blank session id and connect info; onConnectCanceled clears both.
     */
    fun isConnecting(): Boolean {
        return !mSessionId.isNullOrBlank() && mConnectInfo != null
    }

    /**
     * 取消连接，清空状态
     */
    fun onConnectCanceled() {
        KLog.info(TAG, "onConnectCanceled")
        // Shared reset used by every teardown. It stops streaming and the countdown, clears
        // session state (which also notifies listeners with null), then calls resume().
        HeartRoomStreaming.disconnect()
        HeartRoomConnectionProcessor.handleService(false)
        countJob?.cancel()
        mConnected = false
        mSessionId = null
        mConnectInfo = null
        resume()
    }

    override fun pause() {
        KLog.info(TAG, "pause")
        super.pause()
    }

    /**
     * 恢复上次连接状态
     */
    fun recovery(): Boolean {
        // Returns true and reports CONNECTED whenever session state is still held, without
        // contacting the server.
        if (isConnecting()) {
            KLog.info(TAG, "recovery sessionId=$mSessionId")
            HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.CONNECTED)
            return true
        }
        return false
    }

    override fun resume() {
        KLog.info(TAG, "resume")
        super.resume()
    }

    /**
     * 开始心跳
     */
    fun startHeartbeat() {
        scope.launch {
            KLog.info(TAG, "startHeartbeat mSessionId=$mSessionId")
            // Polls once per second. The loop ends when the session id is cleared or mPaused is
            // set and does not restart by itself; each call launches a separate loop.
            while (isActive && !mSessionId.isNullOrBlank() && !mPaused) {
                heartbeat()
                delay(1000)
            }
        }
    }

    fun addListener(listener: IHeartRoomConnectListener) {
        ListUtils.add(listeners, listener)
    }

    fun removeListener(listener: IHeartRoomConnectListener) {
        ListUtils.remove(listeners, listener)
    }

    fun getConnectInfo(): MeetingReadyNotice? {
        return mConnectInfo
    }

    /**
     * 判断是否主讲
     *
     */
    fun isMaster(): Boolean {
        // The local user is master when their login uid equals the uid in tCustomerProfile of the
        // current connect info.
        return mConnectInfo?.tCustomerProfile?.lUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
    }

    private fun filterByGuid(extraInfo: Map<String, String>?, msg: MeetingReadyNotice?): Boolean {
        // Returns true, meaning drop the message, when the extension map exists but has no entry
        // under the role's guid key whose value is this device's guid; a null map never filters. A
        // master checks customerGuid, anyone else receptionistGuid.
        val guidKey = if (isMaster(msg)) EXTRA_INFO_MASTER_GUID else EXTRA_INFO_CUSTOMER_GUID
        val map = extraInfo?.filter { pair ->
            pair.key == guidKey && pair.value == WupHelper.getGuid()
        }
        return map != null && map.isEmpty()
    }

    private suspend fun heartbeat() {
        // The session id is captured before the suspending request. Once it returns, mPaused and
        // isConnecting() are checked again because the session may have ended in the meantime.
        val sessionId = mSessionId ?: return
        val req = OnMeetingHeartBeatReq()
        req.tId = HeartRoomMatchServer.privateCallUserId
        req.sSessionId = sessionId
        val response =
            HeartRoomConnectServer.sendRequest<OnMeetingHeartBeatReq, OnMeetingHeartBeatRsp>("onPrivateCallMeetingHeartBeat", req)
        if (mPaused) {
            return
        }
        if (isConnecting()) {
            response.data?.let {
                KLog.info(TAG, "heartbeat response status=${it.iState}")
                when (it.iState) {
                    // State 3 starts the call if the connect notice has not already done so, then
                    // aligns the countdown with the server's remaining seconds (120 sets 120000
                    // ms). If the countdown had stopped, it is restarted.
                    3 -> {
                        startConnect(it.lMeetingRemainTime)
                        if (countJob?.isActive == true) {
                            meetingRemainTime = it.lMeetingRemainTime * 1000
                        } else {
                            startCount(it.lMeetingRemainTime * 1000)
                        }
                    }

                    // State 4 is a server-reported end, handled the same way as a disconnect
                    // notice.
                    4 -> {
                        KLog.info(TAG, "heartbeat response disconnected reason==${it.iDisconnectReason}")
                        parseDisconnectMsg(it.iDisconnectReason)
                    }
                }
            }
        }
    }

    private fun isMaster(connectInfo: MeetingReadyNotice?): Boolean {
        return connectInfo?.tCustomerProfile?.lUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
    }

    private fun disconnect(endReason: Int) {
        // Without a session there is nothing to end on the server, so local teardown runs at once.
        val sessionId = mSessionId ?: run {
            onDisconnected(EHeartRoomLeaveStatus.DISCONNECTED)
            return
        }
        scope.launch {
            KLog.info(TAG, "disconnect sessionId=$sessionId, endReason=$endReason")
            pause()
            val req = EndMeetingReq()
            req.tId = HeartRoomMatchServer.privateCallUserId
            req.sSessionId = sessionId
            req.iEndReason = endReason
            val response =
                HeartRoomConnectServer.sendRequest<EndMeetingReq, EndMeetingRsp>("endPrivateCallMeeting", req)
            // On failure, resume() undoes the earlier pause() and the session stays as it was.
            if (response.isSuccessful()) {
                onDisconnected(EHeartRoomLeaveStatus.DISCONNECTED)
            } else {
                resume()
            }
        }
    }

    private fun onDisconnected(status: EHeartRoomLeaveStatus, disconnectReason: Int = -1) {
        KLog.info(TAG, "onDisconnected status=$status")
        // The role and the other party's uid are read before onConnectCanceled clears
        // mConnectInfo. A master reports the tReceptionListProfile uid, anyone else the
        // tCustomerProfile uid.
        val isMaster = isMaster()
        HeartRoomOrderServer.clearOrderInfo()
        val userId: Long?
        if (isMaster) {
            HeartRoomMatchServer.clearMasterMatchInfo()
            userId  = mConnectInfo?.tReceptionListProfile?.lUid
        } else {
            HeartRoomMatchServer.clearCustomerMatchInfo()
            userId  = mConnectInfo?.tCustomerProfile?.lUid
        }
        onConnectCanceled()
        // The status data is set on the enum constant itself before it is published;
        // disconnectReason stays -1 for a local end.
        status.data = EHeartRoomLeaveStatus.StatusData(disconnectReason, userId, isMaster)
        HeartRoomLeaveProcessor.updateLeaveStatusChanged(status)
    }

    /**
     * 一些非正常情况的异常消息处理
     */
    private fun parseDisconnectMsg(disconnectReason: Int) {
        // Reason 0, which the countdown passes on expiry, and any code outside 1..5 map to
        // TIMEOUT.
        val status = when (disconnectReason) {
            1 -> EHeartRoomLeaveStatus.MASTER_DISCONNECT
            2 -> EHeartRoomLeaveStatus.CUSTOMER_DISCONNECT
            3 -> EHeartRoomLeaveStatus.SWITCH_DISCONNECT
            4 -> EHeartRoomLeaveStatus.ERROR
            5 -> EHeartRoomLeaveStatus.ILLEGAL
            else -> EHeartRoomLeaveStatus.TIMEOUT
        }
        onDisconnected(status, disconnectReason)
    }

    /**
     * 开始连接并开始通话倒计时
     */
    private fun startConnect(remainTime: Long) {
        // Needs the other side's stream name. Without it nothing starts and mConnected stays
        // false, so a later heartbeat state 3 can try again.
        val streamName = mConnectInfo?.sOppostieStreamName
        if (streamName != null && !mConnected) {
            mConnected = true
            startCount(remainTime * 1000)
            val list = ArrayList<String>()
            ListUtils.add(list, streamName)
            HeartRoomStreaming.startPlay(list)
            HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.CONNECTED)
        }
    }

    private fun startCount(remainTime: Long) {
        // remainTime is in ms. A value of 3000 ticks 3000 at once, then 2000, 1000 and 0 one
        // second apart; 2500 ticks 2500, 1500, 500 and -500.
        countJob?.cancel()
        meetingRemainTime = remainTime
        notifyCountDown(remainTime)
        countJob = scope.launch {
            while (isActive && meetingRemainTime > 0) {
                delay(1000)
                meetingRemainTime -= 1000
                notifyCountDown(meetingRemainTime)
            }
        }
    }

    private fun notifyCountDown(remainTime: Long) {
        // Tests the field, not the argument. At zero or below, while a session exists, it ends the
        // call as TIMEOUT, which cancels countJob; listeners still get this last tick.
        if (meetingRemainTime <= 0) {
            KLog.info(TAG, "notifyCountDown disconnected")
            if (isConnecting()) {
                parseDisconnectMsg(0)
            }
        }
        listeners.forEach {
            it.onTick(remainTime)
        }
    }

    private fun vibrate() {
        (BaseApp.gContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.apply {
            try {
                vibrate(400)
            } catch (e: Exception) {
                KLog.error(TAG, "====vibrate error=======")
            }
        }
    }
}
