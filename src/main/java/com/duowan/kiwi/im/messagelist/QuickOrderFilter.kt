/*
 * Keeps a process-wide registry of quick order invitations found in chat messages. add parses
 * msgType 4 items, ignores repeated invitation ids, and stores unexpired orders in orderMap keyed
 * by invitation id. It also records message ids that yield no order in notOrderMsgSet so they are
 * not parsed again. filter prunes expired orders and returns live ids, which queryQuickState sends
 * to the server. The response updates state and voice data through updateOrder and posts
 * QuickOrderEvent when a status differs or an id is unknown.
 */
package com.duowan.kiwi.im.messagelist

import app.core.ListUtils
import app.core.CollectionUtils
import com.duowan.HUYA.GetQuickOrderInvitationReactiveInfoReq
import com.duowan.HUYA.GetQuickOrderInvitationReactiveInfoRsp
import com.duowan.HUYA.MsgAccompanyNotify
import com.duowan.HUYA.MsgAccompanyOrderInvitation
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.data.transporter.Transporter
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.duowan.kiwi.im.api.IImModel
import com.dallevex.mtp.data.exception.DataException
import java.util.concurrent.TimeUnit

/**
 * 陪玩服务过滤器
 */
object QuickOrderFilter {

    const val TAG = "QuickOrderFilter"

    var orderMap = HashMap<String, QuickOrder>()//구매 ID , 구매 정보

    val notOrderMsgSet = HashSet<Long>()//구매 아닌 다른 서비스 메세지ID

    val quickOrderSet = HashSet<String>()//구매 ID

    /**
     * Returns true only when a new, unexpired invitation was stored; every other path returns
     * false.
     */
    fun add(item: IImModel.MsgItem): Boolean {
        if ((item.msgType == 4) &&
            !CollectionUtils.contains(notOrderMsgSet, item.msgId, false)
        ) {
            val msgNotify = WupHelper.parseJce(item.datas, MsgAccompanyNotify())
            //invitationId를 key값으로 가져 중복 여부확인
            if (msgNotify != null && msgNotify.iType == 4) {
                val quickOrder = WupHelper.parseJce(msgNotify.vData, MsgAccompanyOrderInvitation())
                if (quickOrder != null) {
                    val invitationId = quickOrder.tInvitation?.sInvitationId

                    if (invitationId != null) {
                        // 중복
                        if (CollectionUtils.contains(quickOrderSet, invitationId, false)) {
                            return false
                        }

                        //유효시간
                        val end = TimeUnit.SECONDS.toMillis(quickOrder.iBeginTime.toLong() + quickOrder.iExpire)
                        if (System.currentTimeMillis() < end) {
                            val order = QuickOrder(
                                item.msgId,
                                invitationId,
                                TimeUnit.SECONDS.toMillis(quickOrder.iBeginTime.toLong()),
                                end
                            )

                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "add order id=$invitationId")
                            }
                            orderMap[invitationId] = order
                            CollectionUtils.add(quickOrderSet, invitationId)
                            return true
                        }
                        // An expired invitation is still marked as seen, so a later copy of the
                        // same invitation returns false at the duplicate check.
                        CollectionUtils.add(quickOrderSet, invitationId)
                        return false
                    }
                }
            }
            // Reached when the notify or invitation fails to parse, iType is not 4, or the
            // invitation id is null; the message id is then skipped by later add calls.
            CollectionUtils.add(notOrderMsgSet, item.msgId)
        }
        return false
    }

    /**
     * 유효시간 있는 주문 목록 리턴
     */
    fun getOrderList(): List<String> {
        return filter()
    }

    /**
     * Walks orderMap with its iterator so entries can be removed in place; an entry whose end is
     * at or before now gets state 3 and is removed, others contribute their invitation id.
     */
    fun filter(): List<String> {
        val list = ArrayList<String>()
        val currentTime = System.currentTimeMillis()
        val it = CollectionUtils.iterator(orderMap.entries)
        while (it.hasNext()) {
            val next = it.next()
            if (next.value.end <= currentTime) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "filter remove id=${next.value.invitation}")
                }
                // The state is set before removal, so a QuickOrder already obtained through
                // getQuickOrder shows 3 afterwards.
                next.value.state = 3
                it.remove()
            } else {
                ListUtils.add(list, next.value.invitation)
            }
        }
        return list
    }

    /**
     * An invitation not in orderMap changes nothing beyond the debug log.
     */
    fun updateOrder(invitation: String, url: String, length: Int, status: Int) {
        val order = orderMap[invitation]
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateOrder order=null:${order == null} $invitation")
        }
        if (order != null) {
            order.state = status
        }
        if (order != null) {
            order.mAudioUrl = url
        }
        if (order != null) {
            order.mVoiceLength = length
        }
    }

    fun getVoiceUrl(invitation: String): String? {
        val order = orderMap[invitation]
        return order?.mAudioUrl
    }

    fun queryQuickState() {
        val req = GetQuickOrderInvitationReactiveInfoReq()
        // The cast relies on filter building an ArrayList; with no live orders the method returns
        // before any request is made.
        req.vInvitationId = getOrderList() as ArrayList<String>?
        if (req.vInvitationId.isNullOrEmpty()) return
        // The anonymous request is executed at once; only a non-null response reaches updateOrder,
        // and errors just go to the superclass handler.
        object : AccompanyWupFunction.GetQuickOrderInvitationReactiveInfo(req) {


            override fun onError(error: DataException?, transporter: Transporter<*, *>?) {
                super.onError(error, transporter)
            }

            override fun onResponse(response: GetQuickOrderInvitationReactiveInfoRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                if (response != null) {
                    updateOrder(response)
                }
            }
        }.execute()
    }

    /**
     * Ids missing from orderMap set shouldUpdate but are not added; e.g. an order in state 1
     * answered with iStatus 3 is updated and one event is posted for the whole response.
     */
    fun updateOrder(response: GetQuickOrderInvitationReactiveInfoRsp) {
        var shouldUpdate = false
        response.vInfo?.forEach {
            val oldOrder = orderMap[it.sInvitationId]
            val status = it.iStatus
            // Changes to the voice URL or length alone do not trigger the event.
            if (oldOrder == null || status != oldOrder.state) {
                shouldUpdate = true
            }
            oldOrder?.state = it.iStatus
            oldOrder?.mAudioUrl = it.sVoiceIntro
            oldOrder?.mVoiceLength = it.iVoiceLength
        }

        if (shouldUpdate) {
            ArkUtils.send(QuickOrderEvent())
        }
    }

    fun getQuickOrder(invitation: String): QuickOrder? {
        return orderMap[invitation]
    }
}
