/*
 * Lists vouchers inside a page-status container that switches the recycler view between content,
 * empty, network-error and loading states. Item taps use the base selection only while a voucher
 * is being chosen for an order. Otherwise a tap opens the voucher's action link, or, when there is
 * none, shows a toast naming the coupon's sName.
 */
package com.duowan.kiwi.accompany.ui.fragments

import com.duowan.HUYA.ACCouponInfo
import com.duowan.biz.util.ToastUtil
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.JavaViewStatusBuilder
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import app.core.KRouterCore

class PitayaVoucherFragment : VouchersFragment() {

    /**
     * Lazy, so the controller is built on the first show call, after mRecyclerView exists. The
     * four show methods below switch it by status key.
     */
    private val mStatusController by lazy {
        PageStatusTransformer.newInstance(
            mRecyclerView,
            JavaViewStatusBuilder()
                .putStatus(content(mRecyclerView))
                .putStatus(empty("暂没有代金券喔～",true))
                .putStatus(netError(getString(R.string.gp_data_error),true))
                .putStatus(loading(null,true))
                .build())
    }

    /**
     * When sAction is missing, even a null voucher or coupon still gets the toast, with an empty
     * name in it.
     */
    override fun onVoucherItemClick(index: Int, voucherInfo: ACCouponInfo?) {
        if (mChooseVoucherToPayOrder) {
            super.onVoucherItemClick(index, voucherInfo)
        } else {
            val jumpUrl = voucherInfo?.tCP?.sAction
            if (jumpUrl.isNullOrBlank()) {
                ToastUtil.showToast("给${voucherInfo?.tCP?.sName ?: ""}公会的大神下单即可自动使用该优惠券")
            } else {
                KRouterCore.builderFromString(jumpUrl).navigate(activity)
            }
        }
    }

    override fun getContentViewId() = R.layout.phone_item_pitaya_listview

    /**
     * Each show method passes a fixed status key to the controller; the content key brings back
     * the recycler view itself.
     */
    override fun showContent() {
        mStatusController.transform("internal_status_content_view")
    }

    override fun showEmpty() {
        mStatusController.transform("internal_status_empty")
    }

    override fun showError() {
        mStatusController.transform("internal_status_network_error")
    }

    override fun showLoading() {
        mStatusController.transform("internal_status_loading")
    }

    override fun getItemLayoutIds(): Int {
        return R.layout.pitaya_adapter_pitaya_listview
    }
}
