/*
 * Order detail shown as a dismissible popup, reusing the detail base without a progress title.
 * Main-thread bus events retarget the popup: an order-info event or an order-id event sets orderId
 * and skillId and calls refresh(0), and an order-to-pay click closes it. initView wires both close
 * controls and asynchronously reveals a service button when VIP privilege data has a nonblank URL.
 * Hiding the view starts a coin-balance fetch through the exchange module.
 */
package com.duowan.kiwi.accompany.ui.order

import android.view.View
import com.duowan.HUYA.GetAccompanyVipLevelPrivilegeRsp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.accompany.api.AccompanyEvent
import com.duowan.kiwi.accompany.impl.order.CTActionProxy
import com.duowan.kiwi.accompany.impl.order.OnOrderStatusChangedListener
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.pay.api.IExchangeModule
import com.dallevex.kiwiui.widget.KiwiText
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.ServiceCenter2

/**
 *  陪玩订单详情弹窗
 */
class AccompanyOrderDetailPopupFragment : BaseOrderDetailFragment(), OnOrderStatusChangedListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_accompany_order_detail_popup
    }

    override fun isProgressTitleVisible(): Boolean {
        return false
    }

    override fun isDynamicallyRecyclable(): Boolean {
        return false
    }

    override fun hideView() {
        super.hideView()
        // Each hide asks the exchange module for the coin balance.
        ServiceCenter2.getService(IExchangeModule::class.java).getHuyaCoinBalance()
    }

    override fun initView() {
        super.initView()
        // Both the close icon and the close text dismiss the popup.
        findViewById<View>(R.id.close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }

        CTActionProxy.acGetVipServicePrivilege(object : DataCallback<GetAccompanyVipLevelPrivilegeRsp>() {
            override fun onError(callbackError: CallbackError) {

            }

            override fun onResponse(
                data: GetAccompanyVipLevelPrivilegeRsp?,
                extra: Any?
            ) {
                ThreadUtils.runOnMainThread {
                    // The response can arrive after the fragment is detached. In that case it logs
                    // and returns instead of touching views, and the null-safe view lookups below
                    // also skip the work when no view exists.
                    if (!isAdded) {
                        KLog.error(TAG, "acGetVipServicePrivilege fail")
                        return@runOnMainThread
                    }
                    val sServiceActionUrl = data?.tPrivilege?.sServiceActionUrl
                    if (!sServiceActionUrl.isNullOrBlank()) {
                        view?.findViewById<KiwiText>(R.id.right_btn)?.apply {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                RouterHelper.web(context, sServiceActionUrl)
                            }
                        }
                    }
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onClickOrderDetail(
        orderDetail: AccompanyEvent.OrderDetailPopupFragmentClicked
    ) {
        // A null orderInfo throws here, so the fields below are set only from a real order.
        data = orderDetail.orderInfo
            ?: throw NullPointerException("null cannot be cast to non-null type com.duowan.HUYA.ACOrderInfo")
        // A missing order base falls back to an empty id and skill 0 before the reload.
        orderId = data.tOrderBase?.sId ?: ""
        skillId = data.tOrderBase?.iSkillId ?: 0
        refresh(0)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onClickOrderToPay(accompanyListFragmentClicked: AccompanyEvent.AccompanyOrderToPayClicked) {
        dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onClickOrderDetail(
        orderDetail: AccompanyEvent.OrderDetailByIdFragmentClicked
    ) {
        // The id and skill come straight from the event, with no order-info object involved.
        orderId = orderDetail.orderId
        skillId = orderDetail.skillId
        refresh(0)
    }

    companion object {
        const val TAG = "AccompanyOrderDetailPopupFragment"
    }
}
