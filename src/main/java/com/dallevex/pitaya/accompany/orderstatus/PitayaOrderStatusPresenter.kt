package com.dallevex.pitaya.accompany.orderstatus

import android.os.Bundle
import com.duowan.HUYA.ACGetFirstRelationOrderRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.OrderSource
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.accompany.api.AccompanyRouter
import com.duowan.kiwi.accompany.api.OrderReportHelper
import com.duowan.kiwi.accompany.impl.order.CTActionProxy
import com.duowan.kiwi.accompany.impl.order.CommonActionProxy
import com.duowan.kiwi.accompany.impl.order.MTActionProxy
import com.duowan.kiwi.accompany.impl.order.OnOrderStatusChangedListener
import com.duowan.kiwi.accompany.impl.order.OrderManager
import com.duowan.kiwi.base.login.api.ILoginModule
import com.dallevex.pitaya.accompany.masterskill.model.PitayaMasterSkillRepo
import app.core.BaseLifeCycleComponent
import app.core.ServiceCenter2
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference

/**
 * The presenter of the chat page's order status (PitayaOrderStatusFragment), as the built
 * kiwi OrderStatusPresenter does it, for the pitaya page: the first-relation orders and skills of
 * the session user, and for the skill banner the coupons of the master's skill page.
 */
class PitayaOrderStatusPresenter(view: PitayaOrderStatusFragment?, @OrderSource val srcType: Int) :
    BaseLifeCycleComponent(), OnOrderStatusChangedListener {
    var mView: PitayaOrderStatusFragment? = view
    private var mSessionUid: Long = 0
    private val mLoginService: ILoginModule = ServiceCenter2.getService(ILoginModule::class.java)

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

    fun onCTAffirmFinishDone(isSuccess: Boolean, orderInfo: ACOrderInfo) {
        KLog.info(TAG, "onCTAffirmFinishDone,isSuccess:$isSuccess")
        report("Event/Peiwan/Order/Boss/FinishOrder", orderInfo)
        if (!isSuccess) {
            return
        }
        mView?.showCommentWindow(orderInfo)
    }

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

    private fun onGetDataFail() {
        KLog.info(TAG, "onGetDataFail")
        if (ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(2131825007)
        } else {
            ToastUtil.showToastResId(2131824796)
        }
    }

    /**
     * Orders are shown as they come; skills wait for the master's coupons (none when that request
     * fails).
     */
    private fun onGetDataSuccess(rsp: ACGetFirstRelationOrderRsp) {
        if (!rsp.vOrderList.isNullOrEmpty() || rsp.vSkill.isNullOrEmpty()) {
            mView?.notifyDataSetChanged(rsp.vOrderList, rsp.vSkill, null)
            return
        }
        PitayaMasterSkillRepo.getSkillStatus(mSessionUid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mView?.notifyDataSetChanged(rsp.vOrderList, rsp.vSkill, it.mDiscount) },
                { mView?.notifyDataSetChanged(rsp.vOrderList, rsp.vSkill, null) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OrderManager.registerOrderStatusWatcher(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mView = null
        OrderManager.unregisterOrderStatusWatcher(this)
    }

    override fun onOrderStatusChanged(oldOrderInfo: ACOrderInfo?, newOrderInfo: ACOrderInfo?) {
        if (newOrderInfo == null) {
            return
        }
        val isRelated = if (mLoginService.uid == newOrderInfo.tMTInfo?.lUid) {
            mSessionUid == newOrderInfo.tCTInfo?.lUid
        } else {
            mLoginService.uid == newOrderInfo.tCTInfo?.lUid && mSessionUid == newOrderInfo.tMTInfo?.lUid
        }
        if (isRelated) {
            mView?.dismissLoading()
            startRefresh(mSessionUid)
        }
    }

    fun onDetailIndicatorClicked(orderInfo: ACOrderInfo) {
        AccompanyRouter.startOrderActivity(mView?.activity, orderInfo)
    }

    fun createOrder(skill: AccompanyMasterSkillDetail) {
        KLog.info(TAG, "createOrder")
        AccompanyRouter.startPayActivity(mView?.activity, mSessionUid, skill.tBase?.iId ?: 0, srcType, "")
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
        CTActionProxy.acCTResponseAskService(orderInfo.tOrderBase?.sId ?: "", isAccept,
            ResponseAskServeCallback(isAccept, this, orderInfo))
        mView?.showLoading()
    }

    fun mtAcceptOrder(orderInfo: ACOrderInfo) {
        MTActionProxy.acMTAffirmAgree(orderInfo.tOrderBase?.sId ?: "", AcceptOrderCallback(this, orderInfo))
        mView?.showLoading()
    }

    fun mtRejectOrder(orderInfo: ACOrderInfo) {
        MTActionProxy.acMTAffirmReject(orderInfo.tOrderBase?.sId ?: "", RejectOrderCallback(this, orderInfo))
        mView?.showLoading()
    }

    fun mtAskServe(orderInfo: ACOrderInfo) {
        MTActionProxy.acMTAksServe(orderInfo.tOrderBase?.sId ?: "", MTAskServeCallback(this, orderInfo))
        mView?.showLoading()
    }

    fun mtAcceptRefund(orderInfo: ACOrderInfo) {
        MTActionProxy.acMTAgreeRefund(orderInfo.tOrderBase?.sId ?: "", MTAcceptRefundCallback(this, orderInfo))
        mView?.showLoading()
    }

    fun mtRejectRefund(orderInfo: ACOrderInfo) {
        MTActionProxy.acMTRejectRefund(orderInfo.tOrderBase?.sId ?: "", MTRejectRefundCallback(this, orderInfo))
        mView?.showLoading()
    }

    fun ctAffirmFinish(orderInfo: ACOrderInfo) {
        CTActionProxy.acCTAffirmFinish(orderInfo.tOrderBase?.sId ?: "", CTAffirmFinishCallback(this, orderInfo))
        mView?.showLoading()
    }

    fun startRefresh(uid: Long) {
        if (uid <= 0L) {
            KLog.error(TAG, "start refresh not work because uid is $uid")
            return
        }
        mSessionUid = uid
        CommonActionProxy.getFirstRelationOrder(uid, FirstRelationCallback(this))
    }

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

    private class FirstRelationCallback(presenter: PitayaOrderStatusPresenter) : DataCallback<ACGetFirstRelationOrderRsp>() {
        private val mRef = WeakReference(presenter)

        override fun onResponse(rsp: ACGetFirstRelationOrderRsp?, extra: Any?) {
            ThreadUtils.runOnMainThread {
                rsp?.let { mRef.get()?.onGetDataSuccess(it) }
            }
        }

        override fun onError(callbackError: CallbackError) {
            ThreadUtils.runOnMainThread {
                mRef.get()?.onGetDataFail()
            }
        }
    }

    companion object {
        const val TAG = "PitayaOrderStatusPresenter"
    }
}
