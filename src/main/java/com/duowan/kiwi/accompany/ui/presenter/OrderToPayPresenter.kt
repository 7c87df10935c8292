/*
 * Drives an order-to-pay screen: it holds the current order, loads the master's profile to pick or
 * confirm a skill, fetches an order-panel quote, and forwards IM message-count changes to the
 * view. Assigning a new order or changing the skill calls refresh for the order's masterId. The
 * profile callback then updates selectedSkill and order.selectedSkillId before reporting success
 * or failure to the view. Network callbacks switch to the main thread before touching the view.
 * The IM listener is added in onCreate and removed in onDestroy, so those two calls must be
 * paired.
 */
package com.duowan.kiwi.accompany.ui.presenter

import android.os.Bundle
import app.core.BaseLifeCycleComponent
import app.core.ServiceCenter2
import com.duowan.HUYA.ACCreateOrderPanelReq
import com.duowan.HUYA.ACCreateOrderPannelRsp
import com.duowan.HUYA.ACGetUserMasterProfileRsp
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.accompany.impl.order.CommonActionProxy
import com.duowan.kiwi.accompany.ui.iview.IOrderToPayView
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.ImMsgNumInfo
import com.dallevex.mtp.utils.NetworkUtils

class OrderToPayPresenter(
    @JvmField val mOrderToPayView: IOrderToPayView?
) : BaseLifeCycleComponent() {

    var mImMsgNumListener: ((ImMsgNumInfo?) -> Unit)? = null

    var traceId: String? = null

    /**
     * 订单数据
     */
    var order: OrderInfo = OrderInfo()
        set(value) {
            field = value
            // Only assigning a whole new OrderInfo reaches this setter; changing fields of the
            // current order in place does not reload.
            updateInfo()
        }

    private fun updateInfo() {
        refresh(order.masterId)
    }

    /**
     * These getters read through to order on every call, so they reflect both reassignment and
     * in-place edits.
     */
    val masterId get() = order.masterId
    val orderSource get() = order.orderSource
    val selectedSkillId get() = order.selectedSkillId
    val srcExt get() = order.sSrcExt

    /**
     * Stays an empty detail until a profile response supplies a matching skill.
     */
    var selectedSkill: AccompanyMasterSkillDetail = AccompanyMasterSkillDetail()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        notifyMessageChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the stored lambda instance, so the listener removed is the same one added in
        // notifyMessageChanged.
        ServiceCenter2.getService(IImComponent::class.java).uiModule.removeImRedDotListener(mImMsgNumListener)
    }

    private fun notifyMessageChanged() {
        // The null check stops a repeated onCreate from adding a second listener.
        if (mImMsgNumListener == null) {
            // 消息数量发生变化，刷新消息
            mImMsgNumListener = {
                mOrderToPayView?.refreshMessage()
            }
            ServiceCenter2.getService(IImComponent::class.java).uiModule.addImRedDotListener(mImMsgNumListener)
        }
    }

    /**
     * 技能选择改变
     */

    fun onSkillChage(newSkillId: Int) {
        order.selectedSkillId = newSkillId
        // The field edit above bypasses the order setter, so the reload has to be triggered
        // explicitly.
        updateInfo()
    }

    /**
     * 获取下单页面
     */
    fun queryCreateOrderPanel(num: Int, masterId: Long, skillId: Int) {
        val req = ACCreateOrderPanelReq().apply {
            this.iNum = num
            this.lMTUid = masterId
            this.iSkillId = skillId
            this.tId = WupHelper.getUserId()
        }
        CommonActionProxy.acCreateOrderPannel(req, object : DataCallback<ACCreateOrderPannelRsp>() {
            override fun onError(error: CallbackError) {
                // Failures are only logged here; the view is never told.
                KLog.info(TAG, "onGetCreateOrderPanelFailed $error")
            }

            override fun onResponse(rsp: ACCreateOrderPannelRsp, extra: Any) {
                ThreadUtils.runOnMainThread {
                    mOrderToPayView?.onShowDiscount(rsp, req)
                }
            }
        })
    }

    /**
     * 获取主播服务内容
     */
    fun refresh(masterId: Long) {
        CommonActionProxy.acGetUserMasterProfile(masterId, true, object : DataCallback<ACGetUserMasterProfileRsp>() {
            override fun onError(error: CallbackError) {
                ThreadUtils.runOnMainThread {
                    // Going offline is shown as a network error instead of a profile failure.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        mOrderToPayView?.showNetworkError()
                    } else {
                        mOrderToPayView?.onGetUserMasterProfileFail(error)
                    }
                }
            }

            override fun onResponse(rsp: ACGetUserMasterProfileRsp, extra: Any?) {
                ThreadUtils.runOnMainThread {
                    val servers: List<AccompanyMasterSkillDetail>? = rsp.data?.vSkill
                    //无技能服务
                    if (servers.isNullOrEmpty()) {
                        // A null or empty skill list returns without calling the view at all.
                        return@runOnMainThread
                    }
                    //无老的技能选择
                    if (selectedSkillId == 0) {
                        val detail = servers.firstOrNull()
                        if (detail != null) {
                            order.selectedSkillId = detail.tBase?.iId ?: 0
                            selectedSkill = detail
                        }
                        mOrderToPayView?.onGetUserMasterProfileSuccess(rsp, extra)
                        return@runOnMainThread
                    }
                    //查询旧的技能服务详情
                    var isSkillMatch = false
                    // Linear search by id. With selectedSkillId 7 and ids [5, 7], the second skill
                    // matches. With ids [5] alone, error 903 is reported and selectedSkill keeps
                    // its old value.
                    for (skill in servers) {
                        if (skill.tBase?.iId == selectedSkillId) {
                            isSkillMatch = true
                            selectedSkill = skill
                            break
                        }
                    }
                    if (!isSkillMatch) {
                        mOrderToPayView?.onGetUserMasterProfileFail(CallbackError(903, "no skill match", false))
                    } else {
                        mOrderToPayView?.onGetUserMasterProfileSuccess(rsp, extra)
                    }
                }
            }
        })
    }

    /**
     * Its fields are mutable vars, so edits through order or onSkillChage change this object in
     * place.
     */
    data class OrderInfo(
        var masterId: Long = 0,
        var selectedSkillId: Int = 0,
        var orderSource: Int = 0,
        var sSrcExt: String? = null
    )

    companion object {
        const val TAG = "OrderToPayPresenter"
    }
}
