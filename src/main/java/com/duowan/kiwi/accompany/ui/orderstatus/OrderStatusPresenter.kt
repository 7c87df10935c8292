/*
 * Shows the order status between the logged-in user and one session partner, whose uid
 * startRefresh stores in mSessionUid. Each action method sends a request through MTActionProxy or
 * CTActionProxy with the order id, shows loading on the fragment, and passes a callback that holds
 * the presenter and the order. The callbacks in this package call one of the ...Done methods on
 * the main thread, and each of those logs and reports an analytics event. Between onCreate and
 * onDestroy the presenter is registered with OrderManager, so status changes for orders of this
 * session trigger startRefresh again.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

import android.os.Bundle
import com.duowan.HUYA.ACGetFirstRelationOrderRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.OrderSource
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.accompany.api.AccompanyRouter
import com.duowan.kiwi.accompany.api.OrderReportHelper
import com.duowan.kiwi.accompany.impl.order.CTActionProxy
import com.duowan.kiwi.accompany.impl.order.CommonActionProxy
import com.duowan.kiwi.accompany.impl.order.MTActionProxy
import com.duowan.kiwi.accompany.impl.order.OnOrderStatusChangedListener
import com.duowan.kiwi.accompany.impl.order.OrderManager
import com.duowan.kiwi.base.login.api.ILoginModule
import app.core.BaseLifeCycleComponent
import app.core.ServiceCenter2

class OrderStatusPresenter(view: OrderStatusFragment?, @OrderSource val srcType: Int) : BaseLifeCycleComponent(), OnOrderStatusChangedListener {
    /**
     * Set to null in onDestroy, so every use goes through ?. and does nothing after destruction.
     */
    var mView: OrderStatusFragment? = view
    @JvmField
    var mSessionUid: Long = 0

    @JvmField
    val mOrderTreeSet: MutableSet<ACOrderInfo> = linkedSetOf()
    @JvmField
    val mLoginService: ILoginModule = ServiceCenter2.getService(ILoginModule::class.java)

    /**
     * isSuccess is only logged here and in the next four methods, so the event is reported whether
     * the request succeeded or failed.
     */
    fun onMTAcceptOrderDone(isSuccess: Boolean, orderInfo: ACOrderInfo) {
        KLog.info(TAG, "onMTAcceptOrderDone,isSuccess:$isSuccess")
        report("Event/Peiwan/Order/Dashen/ConfirmOrder", orderInfo)
    }

    fun onMTRejectOrderDone(isSuccess: Boolean, orderInfo: ACOrderInfo) {
        KLog.info(TAG, "onMTRejectOrderDone,isSuccess?$isSuccess")
        report("Event/Peiwan/Order/Dashen/RejectOrder", orderInfo)
    }

    fun onMTAskServeDone(isSuccess: Boolean, orderInfo: ACOrderInfo) {
        KLog.info(TAG, "onMTAskServeDone,isSuccess:$isSuccess")
        report("Event/Peiwan/Order/Dashen/ImmediateServe", orderInfo)
    }

    fun onMTAcceptRefundDone(isSuccess: Boolean, orderInfo: ACOrderInfo) {
        KLog.info(TAG, "onMTAcceptRefundDone,isSuccess:$isSuccess")
        report("Event/Peiwan/Order/Dashen/AgreeRefund", orderInfo)
    }

    fun onMTRejectRefundDone(isSuccess: Boolean, orderInfo: ACOrderInfo) {
        KLog.info(TAG, "onMTRejectRefundDone,isSuccess:$isSuccess")
        report("Event/Peiwan/Order/Dashen/RejectRefund", orderInfo)
    }

    /**
     * The event is reported regardless of outcome; the comment window opens only after a
     * successful finish.
     */
    fun onCTAffirmFinishDone(isSuccess: Boolean, orderInfo: ACOrderInfo) {
        KLog.info(TAG, "onCTAffirmFinishDone,isSuccess:$isSuccess")
        report("Event/Peiwan/Order/Boss/FinishOrder", orderInfo)
        if (!isSuccess) {
            return
        }
        mView?.showCommentWindow(orderInfo)
    }

    /**
     * A failure shows an error toast, but an event is still reported, chosen by what the user
     * asked for (AgreeServe or RejectServe) rather than by the outcome.
     */
    fun onAcceptServeDone(isSuccess: Boolean, isAccept: Boolean, orderInfo: ACOrderInfo) {
        KLog.info(TAG, "onAcceptServeDone,is success:$isSuccess")
        if (!isSuccess) {
            ToastUtil.showToastResId(2131824182)
        }

        if (isAccept) {
            report("Event/Peiwan/Order/Boss/AgreeServe", orderInfo)
        } else {
            report("Event/Peiwan/Order/Boss/RejectServe", orderInfo)
        }
    }

    fun onGetDataFail() {
        KLog.info(TAG, "onGetDataFail")
        // Picks one of two toast resources depending on whether the network is available.
        if (ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(2131825007)
        } else {
            ToastUtil.showToastResId(2131824796)
        }
    }

    fun onGetDataSuccess(rsp: ACGetFirstRelationOrderRsp?) {
        // Moves to the main thread before touching the view; a null response is dropped without
        // any update.
        ThreadUtils.runOnMainThread {
            rsp?.apply {
                mView?.notifyDataSetChanged(rsp)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration routes status changes to onOrderStatusChanged until onDestroy unregisters.
        OrderManager.registerOrderStatusWatcher(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the view first means results that arrive after destruction no longer reach the
        // fragment.
        mView = null
        OrderManager.unregisterOrderStatusWatcher(this)
    }

    override fun onOrderStatusChanged(oldOrderInfo: ACOrderInfo?, newOrderInfo: ACOrderInfo?) {
        if (newOrderInfo == null) {
            return
        }
        //订单跟老板有关 & 该订单是本页面的订单状态时，刷新详情数据
        // 老板或者陪玩
        val isRelated = if (mLoginService.uid == newOrderInfo.tMTInfo?.lUid) {
            mSessionUid == newOrderInfo.tCTInfo?.lUid
        } else {
            mLoginService.uid == newOrderInfo.tCTInfo?.lUid && mSessionUid == newOrderInfo.tMTInfo?.lUid
        }
        // 订单状态是当前页面
        if (isRelated) {
            // The ...Done methods never dismiss loading, so the loading shown by an action method
            // is cleared only here.
            mView?.dismissLoading()
            //获取该陪玩-老板订单的最新状态，刷新列表
            startRefresh(mSessionUid)
        }
    }

    fun onDetailIndicatorClicked(orderInfo: ACOrderInfo) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDetailIndicatorClicked")
        }
        // The activity is null once mView has been cleared in onDestroy.
        AccompanyRouter.startOrderActivity(mView?.activity, orderInfo)
    }

    fun createOrder(skill: AccompanyMasterSkillDetail) {
        KLog.info(TAG, "createOrder")
        // The skill id falls back to 0 when tBase is missing, and the last argument is passed as
        // an empty string.
        AccompanyRouter.startPayActivity(mView?.activity, mSessionUid, skill.tBase?.iId
                ?: 0, srcType, "")
        // The event records the logged-in uid and mSessionUid as master id, with count and price
        // defaulting to 0 when tStat is missing.
        OrderReportHelper.build("Click/Peiwan/Message/MakeOrder")
                .withUid(mLoginService.uid)
                .withTime(System.currentTimeMillis())
                .withMasterId(mSessionUid)
                .withSkillName(skill.tBase?.sName)
                .withOrderCount(skill.tStat?.iOrderCount ?: 0)
                .withPrice(skill.tStat?.iPrice ?: 0)
                .report()
    }

    fun responseAskServe(isAccept: Boolean, orderInfo: ACOrderInfo) {
        KLog.info(TAG, "responseAskServe")
        // A missing order id is sent as an empty string, and isAccept travels with the callback so
        // the result can report the right event.
        CTActionProxy.acCTResponseAskService(orderInfo.tOrderBase?.sId
                ?: "", isAccept, ResponseAskServeCallback(isAccept, this, orderInfo))
        mView?.showLoading()
    }

    fun mtAcceptOrder(orderInfo: ACOrderInfo) {
        KLog.info(TAG, "mtAcceptOrder")
        MTActionProxy.acMTAffirmAgree(orderInfo.tOrderBase?.sId
                ?: "", AcceptOrderCallback(this, orderInfo))
        mView?.showLoading()
    }

    fun mtRejectOrder(orderInfo: ACOrderInfo) {
        KLog.info(TAG, "mtRejectOrder")
        MTActionProxy.acMTAffirmReject(orderInfo.tOrderBase?.sId
                ?: "", RejectOrderCallback(this, orderInfo))
        mView?.showLoading()
    }

    fun mtAskServe(orderInfo: ACOrderInfo) {
        KLog.info(TAG, "mtAskServe")
        MTActionProxy.acMTAksServe(orderInfo.tOrderBase?.sId
                ?: "", MTAskServeCallback(this, orderInfo))
        mView?.showLoading()
    }

    fun mtAcceptRefund(orderInfo: ACOrderInfo) {
        KLog.info(TAG, "mtAcceptRefund")
        MTActionProxy.acMTAgreeRefund(orderInfo.tOrderBase?.sId
                ?: "", MTAcceptRefundCallback(this, orderInfo))
        mView?.showLoading()
    }

    fun mtRejectRefund(orderInfo: ACOrderInfo) {
        KLog.info(TAG, "mtRejectRefund")
        MTActionProxy.acMTRejectRefund(orderInfo.tOrderBase?.sId
                ?: "", MTRejectRefundCallback(this, orderInfo))
        mView?.showLoading()
    }

    fun ctAffirmFinish(orderInfo: ACOrderInfo) {
        KLog.info(TAG, "ctAffirmFinish")
        CTActionProxy.acCTAffirmFinish(orderInfo.tOrderBase?.sId
                ?: "", CTAffirmFinishCallback(this, orderInfo))
        mView?.showLoading()
    }

    /**
     * A non-positive uid is rejected without changing mSessionUid, so the earlier session stays in
     * effect; for example, startRefresh(0) only logs an error.
     */
    fun startRefresh(uid: Long) {
        if (uid <= 0L) {
            KLog.error(TAG, "start refresh not work because uid is $uid")
            return
        }
        // Stored before the request so that onOrderStatusChanged matches against the new session
        // right away.
        mSessionUid = uid
        CommonActionProxy.getFirstRelationOrder(uid, GetFirstRelationCallback(this))
    }

    /**
     * Builds the event from the order itself, so uid is the tCTInfo side and master id the tMTInfo
     * side, not necessarily the logged-in user. Missing numbers default to 0.
     */
    private fun report(eventID: String, orderInfo: ACOrderInfo) {
        OrderReportHelper.build(eventID)
                .withTime(System.currentTimeMillis())
                .withOrderId(orderInfo.tOrderBase?.sId)
                .withSrcType(orderInfo.tOrderBase?.iSrcType ?: 0)
                .withSkillName(orderInfo.tSkillInfo?.tBase?.sName)
                .withPrice(orderInfo.tSkillInfo?.tStat?.iPrice ?: 0)
                .withAmount(orderInfo.tOrderBase?.iNum ?: 0)
                .withUid(orderInfo.tCTInfo?.lUid ?: 0L)
                .withMasterId(orderInfo.tMTInfo?.lUid ?: 0L)
                .withChannelId(orderInfo.sSignChannel)
                .report()
    }

    companion object {
        const val TAG = "OrderStatusPresenter"
    }
}
