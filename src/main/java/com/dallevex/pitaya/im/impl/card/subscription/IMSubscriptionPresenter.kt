/*
 * Fetches an optional server message through the checkUnsubscribeMsgSwitch call, stores it and
 * appends it to the IM message list shown in the fragment. requestSubscription converts the server
 * message into a local MsgItem for the given session and writes it with MsgItemDao.
 * tryInsertSubscription receives the result on the main thread, bound to the fragment's view
 * lifecycle. It then passes a copy of the parent presenter's viewData, plus the new item, to
 * tryFlushDataToView.
 */
package com.dallevex.pitaya.im.impl.card.subscription

import androidx.annotation.MainThread
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.CheckUnsubscribeMsgSwitchReq
import com.duowan.HUYA.CheckUnsubscribeMsgSwitchRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.db.table.MsgItemDao
import com.dallevex.pitaya.im.impl.fragment.IMMessageListFragment
import com.dallevex.pitaya.im.impl.fragment.IMMessageListPresenter
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class IMSubscriptionPresenter(@JvmField val view:IMMessageListFragment, @JvmField val parentPresenter: IMMessageListPresenter) {

    companion object{
        const val TAG = "IMSubscriptionPresenter"
    }

    private fun requestSubscription(sessionId: Long): Single<IImModel.MsgItem?> {
        val req = CheckUnsubscribeMsgSwitchReq().apply {
            tId = WupHelper.getUserId()
        }
        return sendRequest(
            "pitaya_ui",
            "checkUnsubscribeMsgSwitch",
            req,
            CheckUnsubscribeMsgSwitchRsp()
        ).map {
            var response: IImModel.MsgItem? = null
            // A message is converted only when it is present and its lMsgId is above zero; an id
            // of 0 leaves the response null.
            if (it.tMsg != null && it.tMsg!!.lMsgId > 0) {
                response = IImModel.MsgItem().apply {
                    loginUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
                    localMsgId = it.tMsg!!.lMsgId
                    bubbleId = it.tMsg!!.lBubbleId
                    msgId = it.tMsg!!.lMsgId
                    // A null vData throws at this point, so the Single fails instead of emitting.
                    datas = it.tMsg!!.vData!!
                    rcvrUid = it.tMsg!!.lRcvrUid
                    localMsgId = it.tMsg!!.lMsgId
                    sndrUid = it.tMsg!!.lSndrUid
                    time = it.tMsg!!.lTime
                    msgType = it.tMsg!!.iDataType
                    this.sessionId = sessionId
                    msgStatus = IImModel.MsgItem.Status.SENDING_SUCCESS.ordinal
                }
            }
            response
        }.doOnSuccess{
                // Storage happens in doOnSuccess, before the result reaches the UI; the DAO
                // callback only logs the result code.
                MsgItemDao.getsInstance().insertSendMsgItem(it
                ) { code, _ ->
                    KLog.info(TAG, "Code: $code")
                }
        }
    }

    /**
     * The result is delivered on the main thread and is dropped once the fragment reaches
     * DESTROY_VIEW.
     */
    @MainThread
    fun tryInsertSubscription(sessionId: Long){
        requestSubscription(
            sessionId
        ).observeOn(AndroidSchedulers.mainThread())
            .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe{item, t2 ->
                if(item != null){
                    // Copying viewData leaves the presenter's current list unchanged until
                    // tryFlushDataToView receives the new list that includes the item.
                    val list = ArrayList(parentPresenter.viewData)
                    ListUtils.add(list, item)
                    parentPresenter.tryFlushDataToView(list)
                }else{
                    // When the Single fails, item is null and t2 holds the error, whose message is
                    // logged.
                    KLog.error(TAG, t2.message)
                }
            }
    }

}
