/*
 * Fetches an official recommendation label and a find-master endorsement from the "pitaya_ui"
 * service, and turns each result into chat history for one session. The label is merged into a
 * copy of the parent presenter's list, and the parent then redraws. The endorsement becomes a
 * locally built outgoing message item, which is stored in the message table and broadcast as a
 * MsgRecord event. Both requests deliver their results on the main thread and are dropped once the
 * fragment's view is destroyed. Session ids that have had the endorsement are remembered so that
 * one session is not sent it twice.
 */
package com.dallevex.pitaya.im.impl.card.officialLabel

import androidx.annotation.MainThread

import com.duowan.HUYA.GetChatRcmdTextReq
import com.duowan.HUYA.GetChatRcmdTextRsp
import com.duowan.HUYA.MsgSessionNotifyComplex
import com.duowan.HUYA.SendACFindMasterMsgReq
import com.duowan.HUYA.SendACFindMasterMsgRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.db.table.MsgItemDao
import com.dallevex.pitaya.im.impl.card.tryInsertToIMHistory
import com.dallevex.pitaya.im.impl.fragment.IMMessageListFragment
import com.dallevex.pitaya.im.impl.fragment.IMMessageListPresenter
import com.dallevex.pitaya.mvp.common.LocalStore
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import app.core.MsgRecord
import app.core.CollectionUtils
import app.core.ServiceCenter2

class IMOfficialLabelPresenter(
    private val view: IMMessageListFragment,
    private val parentPresenter: IMMessageListPresenter,
) {
    companion object {
        /**
         * Persisted switch that is false by default; when true, trySendFindMasterMsg goes ahead
         * for every source type.
         */
        var sendFindMasterMsg: Boolean by LocalStore(key = "SendFindMasterMsg", defaultValue = false)
    }

    // Session ids that already got the find-master message, stored per login uid
    private var uidMap: MutableSet<String> by LocalStore(
        defaultValue = mutableSetOf("0"),
        key = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid.toString()
    )

    /**
     * The result pairs the response holder with the time the response was mapped.
     */
    private fun requestIMEndorse(sessionId: Long): Single<IMEndorse> =
        SendACFindMasterMsgReq().apply {
            this.tId = WupHelper.getUserId()
            this.lUid = sessionId
        }.let {
            sendRequest(
                servName = "pitaya_ui",
                funcName = "sendACFindMasterMsg",
                req = it,
                rsp = SendACFindMasterMsgRsp()
            ).map { rsp -> IMEndorse(rsp.tHolder, System.currentTimeMillis()) }
        }

    /**
     * The response's vText list becomes the label's content.
     */
    private fun requestOfficialLabel(sessionId: Long): Single<IMOfficialLabel> =
        GetChatRcmdTextReq().apply {
            this.tId = WupHelper.getUserId()
            this.lMasterUid = sessionId
        }.let {
            sendRequest(
                servName = "pitaya_ui",
                funcName = "getACChatRcmdText",
                req = it,
                rsp = GetChatRcmdTextRsp()
            ).map { rsp -> IMOfficialLabel(rsp.vText, 500) }
        }

    @MainThread
    fun tryInsertMomentCard(sessionId: Long) {
        // Success and failure arrive in one callback, where exactly one of label and e is
        // non-null.
        requestOfficialLabel(sessionId)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.bindUntilEvent<IMOfficialLabel>(FragmentEvent.DESTROY_VIEW))
            .subscribe { label, e ->
                if (label != null) {
                    label.tryInsertToIMHistory(
                        viewData = ArrayList(parentPresenter.viewData),
                        moreData = parentPresenter.hasMore,
                        logTag = "labelTag",
                        callBack = parentPresenter::tryFlushDataToView,
                    )
                } else {
                    KLog.error("IMCard", e.message)
                }
            }
    }

    @MainThread
    fun trySendFindMasterMsg(session: IImModel.MsgSession) {
        // Continues only when the switch is on or the source type is 315; in every other case it
        // stops here.
        if (!sendFindMasterMsg && session.srcType != 315) {
            return
        } else if (CollectionUtils.contains(uidMap, session.msgSessionId.toString(), false)) {
            return
        }

        requestIMEndorse(session.msgSessionId)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.bindUntilEvent<IMEndorse>(FragmentEvent.DESTROY_VIEW))
            .subscribe { endorse, e ->
                if (endorse != null) {
                    // The current login uid is both sender and owner, so the item is shown as the
                    // user's own outgoing message.
                    val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid

                    val item = IImModel.MsgItem()
                    item.loginUid = uid
                    item.msgId = System.currentTimeMillis()
                    item.sndrUid = uid
                    item.rcvrUid = session.msgSessionId
                    item.msgType = 0x07
                    item.bubbleId = 0

                    item.localMsgId = System.currentTimeMillis()
                    item.time = System.currentTimeMillis()
                    item.sessionId = session.msgSessionId
                    // Stored directly as sent successfully, since nothing goes out through the
                    // normal send path.
                    item.msgStatus = IImModel.MsgItem.Status.SENDING_SUCCESS.ordinal

                    // The payload is a serialized MsgSessionNotifyComplex whose title is the
                    // holder's content and whose data is the serialized holder.
                    item.datas = MsgSessionNotifyComplex().apply {
                        this.sTitle = endorse.holder?.sContent
                        this.iType = 2
                        this.vData = endorse.holder?.toByteArray();
                    }.toByteArray()

                    // The session is marked before the database write, so it is skipped later even
                    // if the insert reports an error code.
                    CollectionUtils.add(uidMap, session.msgSessionId.toString())

                    MsgItemDao.getsInstance().insertSendMsgItem(item) { i, l ->
                        KLog.info("IMCard", "Code: $i")
                    }
                    // Posts the new item on the event bus so that listeners can show it without
                    // reading it back from the database.
                    ArkUtils.send(MsgRecord(session.msgSessionId, uid, item, true))
                } else {
                    KLog.error("IMCard", e.message)
                }
            }
    }
}
