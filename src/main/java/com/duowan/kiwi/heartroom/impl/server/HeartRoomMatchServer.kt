/*
 * Holds the state of private-call matching: the user's own outgoing match (master) and a match
 * invitation received from someone else (customer). Push notifications enter through
 * handleMessage, which routes each one by iMsgType to matching, matchingFail, receiveMatch or
 * receiveMatchCanceled. These check the connection, the device guid and the order before changing
 * the two match fields, the connection status and the invite UI. While a master match is held and
 * the server is not paused, a coroutine sends a heartbeat every 3000 ms. operateMatch sends the
 * user's accept or reject answer to an invitation.
 */
package com.duowan.kiwi.heartroom.impl.server

import app.core.ListUtils
import com.duowan.PrivateCall.HeartbeatPrivateCallMatchingReq
import com.duowan.PrivateCall.HeartbeatPrivateCallMatchingRsp
import com.duowan.PrivateCall.OperatePrivateCallMacthingReq
import com.duowan.PrivateCall.OperatePrivateCallMacthingRsp
import com.duowan.PrivateCall.PrivateCallMatchingNotify
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.R
import com.duowan.kiwi.heartroom.impl.invite.HeartRoomInviteProcessor
import com.duowan.kiwi.heartroom.impl.listener.IHeartRoomMatchListener
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomLeaveProcessor
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object HeartRoomMatchServer : HeartRoomServer() {

    const val TAG = "HeartRoomMatchServer"

    /**
     * 收到的匹配邀请信息，变化时通知监听者
     */
    var mCustomerMatchInfo by Delegates.observable<PrivateCallMatchingNotify?>(null) { _, _, newValue ->
        listeners.forEach {
            it.onCustomerMatchInfoChange(newValue)
        }
    }

    /**
     * 主动匹配中的匹配信息
     */
    var mMasterMatchInfo: PrivateCallMatchingNotify? = null

    private val listeners = mutableListOf<IHeartRoomMatchListener>()

    /**
     * Returns without sending anything when there is no master match or it has no matching id.
     */
    private suspend fun heartbeat() {
        val masterInfo = mMasterMatchInfo ?: return
        val sMatchingId = masterInfo.sMatchingId
        if (sMatchingId == null) {
            return
        }
        val req = HeartbeatPrivateCallMatchingReq()
        req.tId = privateCallUserId
        req.sMatchingId = sMatchingId
        val response = sendRequest<HeartbeatPrivateCallMatchingReq, HeartbeatPrivateCallMatchingRsp>(
                "heartbeatPrivateCallMatching", req
        )
        log("heartbeat response status=${response.code}")
        // Replies that arrive after a pause are ignored, so a pause also suppresses the teardown
        // below.
        if (mPaused) {
            return
        }
        if (!response.isSuccessful()) {
            when (response.code) {
                // 匹配已不存在，清除订单和匹配信息
                913 -> {
                    // Checked again because the match may have been cleared while the request was
                    // suspended.
                    if (mMasterMatchInfo != null) {
                        log("heartbeat response not found reason")
                        HeartRoomOrderServer.clearOrderInfo()
                        HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.MATCHING_FAIL)
                        HeartRoomConnectionProcessor.handleService(false)
                        clearMasterMatchInfo()
                    }
                }
            }
        }
    }

    private fun log(msg: String) = KLog.info(TAG, msg)

    /**
     * 匹配失败或匹配取消
     */
    private fun matchingFail(msg: PrivateCallMatchingNotify) {
        // While connecting, only the master info is dropped; order and connection status stay as
        // they are.
        if (HeartRoomConnectServer.isConnecting()) {
            clearMasterMatchInfo()
            log("matchingFail filter by isConnecting")
            return
        }
        if (msg.tMatchInfo?.sCustomerGuid != WupHelper.getGuid()) {
            log("matchingFail filter by guid")
            return
        }
        if (HeartRoomOrderServer.hasOrder() && mMasterMatchInfo != null) {
            // With match type 2, the order is cleared and the status goes back to INIT. Otherwise,
            // an order that hasRandomOrder recognises is kept and the status becomes
            // MATCHING_RANDOM; any other order is cleared and the status becomes MATCHING_FAIL.
            if (msg.iMatchType == 2) {
                HeartRoomOrderServer.clearOrderInfo()
                HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.INIT)
            } else {
                if (HeartRoomOrderServer.hasRandomOrder(msg.sOrderId)) {
                    HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.MATCHING_RANDOM)
                } else {
                    HeartRoomOrderServer.clearOrderInfo()
                    HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.MATCHING_FAIL)
                }
            }
            HeartRoomConnectionProcessor.handleService(false)
            clearMasterMatchInfo()
        } else {
            log("matchingFail filter by order")
        }
    }

    /**
     * 收到匹配请求
     */
    private fun receiveMatch(msg: PrivateCallMatchingNotify) {
        if (HeartRoomConnectServer.isConnecting()) {
            log("receiveMatch filter by isConnecting")
            return
        }
        // A repeated notify for the same matching id is dropped, so the invite is not shown twice.
        // A notify with a null id is also dropped while no invitation is held, because null equals
        // null.
        if (msg.sMatchingId == mCustomerMatchInfo?.sMatchingId) {
            log("receiveMatch filter by matchingId")
            return
        }
        mCustomerMatchInfo = msg
        HeartRoomInviteProcessor.showInvite(msg.iMatchType, msg.tMatchInfo)
    }

    /**
     * 收到匹配请求取消回调
     */
    private fun receiveMatchCanceled(matchingId: String?) {
        // A null id with no held invitation also matches here, so handleService, the clear and
        // hideInvite still run.
        if (matchingId == mCustomerMatchInfo?.sMatchingId) {
            HeartRoomConnectionProcessor.handleService(false)
            clearCustomerMatchInfo()
            HeartRoomInviteProcessor.hideInvite()
        } else {
            log("receiveMatchCanceled filter by matchingId")
        }
    }

    private fun startHeartbeat() {
        scope.launch {
            log("startHeartbeat")
            // 只有主动匹配中才发送心跳
            while (true) {
                // Conditions are checked once before each heartbeat, so the loop ends at most
                // about 3000 ms after the match is cleared or the server pauses.
                if (!isActive || mMasterMatchInfo == null || mPaused) break
                heartbeat()
                delay(3000L)
            }
        }
    }

    fun addListener(listener: IHeartRoomMatchListener) {
        ListUtils.add(listeners, listener)
    }

    fun clearCustomerMatchInfo() {
        log("clearCustomerMatchInfo")
        mCustomerMatchInfo = null
    }

    /**
     * Ending the master match also calls resume.
     */
    fun clearMasterMatchInfo() {
        log("clearMasterMatchInfo")
        mMasterMatchInfo = null
        resume()
    }

    fun handleMessage(msg: PrivateCallMatchingNotify) {
        log("handleMatchMessage msg=$msg")
        // Notifies without tMatchInfo are ignored entirely, cancellations included.
        msg.tMatchInfo?.let { _ ->
            when (msg.iMsgType) {
                1 -> matching(msg)
                // Types 2 and 3 are handled the same way; any iMsgType other than 1 to 5 is
                // ignored.
                2 -> matchingFail(msg)
                3 -> matchingFail(msg)
                4 -> receiveMatch(msg)
                5 -> receiveMatchCanceled(msg.sMatchingId)
            }
        }
    }

    fun isCustomerMatching() = mCustomerMatchInfo != null

    fun isMasterMatching() = mMasterMatchInfo != null

    fun matching(msg: PrivateCallMatchingNotify) {
        if (HeartRoomConnectServer.isConnecting()) {
            log("matching filter by isConnecting")
            return
        }
        if (msg.tMatchInfo?.sCustomerGuid != WupHelper.getGuid()) {
            log("matching filter by guid")
            return
        }
        // An existing order is required; the notify's sOrderId then replaces the stored order id.
        if (!HeartRoomOrderServer.hasOrder()) {
            log("matching filter by order")
            return
        }
        mMasterMatchInfo = msg
        HeartRoomOrderServer.updateOrderId(msg.sOrderId)
        HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.MATCHING)
        startHeartbeat()
    }

    fun operateMatch(
            accept: Boolean,
            customerMatchInfo: PrivateCallMatchingNotify? = null
    ) {
        // Only accepting is blocked while connecting; a reject is still sent.
        if (accept && HeartRoomConnectServer.isConnecting()) {
            log("operateMatch receiveMatch filter by isConnecting")
            return
        }
        // Storing the passed info replaces the held invitation and notifies listeners.
        if (customerMatchInfo != null) {
            mCustomerMatchInfo = customerMatchInfo
        }
        // The id is read before the coroutine starts, so later changes to the invitation do not
        // change this request.
        val matchingId = mCustomerMatchInfo?.sMatchingId
        if (matchingId == null) {
            return
        }
        scope.launch {
            log("operateMatch matchingId=$matchingId, accept=$accept")
            if (accept) {
                HeartRoomConnectionProcessor.resetMatchingStatus()
                HeartRoomLeaveProcessor.resetLeaveStatus()
            }
            // Accepting while the user's own match is active first cancels the user's order. If
            // that fails, the coroutine stops before sending the answer or calling handleService.
            if (accept && isMasterMatching()) {
                log("operateMatch cancelOrder")
                val success = HeartRoomOrderServer.cancelOrderSilent()
                log("operateMatch cancelOrder success=$success")
                if (!success) {
                    return@launch
                }
            }
            val req = OperatePrivateCallMacthingReq()
            req.tId = privateCallUserId
            req.sMatchingId = matchingId
            // 1 means accept and 2 means reject.
            req.iOpType = if (accept) {
                1
            } else {
                2
            }
            val response = sendRequest<OperatePrivateCallMacthingReq, OperatePrivateCallMacthingRsp>(
                    "operatePrivateCallMatching", req
            )

            if (response.isSuccessful()) {
                log("operateMatch success")
            } else {
                val sMsg = response.data?.sMsg
                if (!sMsg.isNullOrBlank()) {
                    ToastUtil.showToast(sMsg)
                } else {
                    // A message from the server is preferred; otherwise the string is chosen by
                    // the match type of the invitation held when the reply arrives.
                    ToastUtil.showToastResId(
                            if (mCustomerMatchInfo?.iMatchType == 2) {
                                R.string.kiwi_heart_room_invite_match_error
                            } else {
                                R.string.kiwi_heart_room_invite_book_error
                            }
                    )
                }
            }
            // Runs whether the request succeeded or failed. The invitation is cleared only on
            // reject, so after an accept it stays held.
            HeartRoomConnectionProcessor.handleService(false)
            if (!accept) {
                clearCustomerMatchInfo()
            }
        }
    }

    override fun pause() {
        log("pause")
        super.pause()
    }

    /**
     * Only a master match restores a status and returns true. A held invitation is shown again but
     * the result is still false, and it is skipped when both matches are set.
     */
    fun recovery(): Boolean {
        if (isMasterMatching()) {
            log("recovery isMasterMatching $mMasterMatchInfo")
            HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.MATCHING)
            return true
        } else if (isCustomerMatching()) {
            log("recovery isCustomerMatching $mCustomerMatchInfo")
            mCustomerMatchInfo?.let {
                HeartRoomInviteProcessor.showInvite(it.iMatchType, it.tMatchInfo)
            }
        }
        return false
    }

    fun removeListener(listener: IHeartRoomMatchListener) {
        ListUtils.remove(listeners, listener)
    }

    override fun resume() {
        log("resume")
        super.resume()
    }
}
