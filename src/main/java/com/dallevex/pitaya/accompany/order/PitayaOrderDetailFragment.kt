package com.dallevex.pitaya.accompany.order

import android.view.View
import android.widget.TextView
import com.duowan.HUYA.ACEvaluate
import com.duowan.HUYA.ACGetOrderDetailRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.kiwi.accompany.ui.order.BaseOrderDetailFragment
import com.duowan.kiwi.accompany.ui.order.ComplainState
import com.duowan.kiwi.base.login.api.ILoginModule
import app.core.KRouterCore
import app.core.ServiceCenter2

/**
 * 组队详情页: 订单详情 + 申诉入口 + 评价
 */
class PitayaOrderDetailFragment : BaseOrderDetailFragment() {

    private val mDetailPresenter = PitayaOrderDetailPresenter(this)

    // 只有第一次拿到订单时才自动弹评价窗
    private var mEvaluateRequested = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_accompany_order_detail
    }

    override fun onDestroyView() {
        mDetailPresenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onGetOrderDetailSuccess(rsp: ACGetOrderDetailRsp?, extra: Any?) {
        super.onGetOrderDetailSuccess(rsp, extra)
        val order = rsp?.tOrder ?: return
        val uId = ServiceCenter2.getService(ILoginModule::class.java).uid
        if (order.tMTInfo?.lUid == uId) {
            mDetailPresenter.requestComplainEntrance(orderId) //申述入口
        }
        mDetailPresenter.requestOrderEvaluate(order, !mEvaluateRequested)
        mEvaluateRequested = true
    }

    fun refreshComplainState(complainState: ComplainState?) {
        val view = findViewById(R.id.complain_state) as TextView?
        if (complainState?.description.isNullOrEmpty() || view == null) {
            return
        }
        view.visibility = View.VISIBLE
        view.text = complainState?.description
        view.setOnClickListener {
            KRouterCore.builderFromString(complainState?.actionUrl).navigate(viewContext)
        }
    }

    /**
     * 已评价的订单显示评价星级, 未评价的不显示
     */
    fun refreshEvaluate(order: ACOrderInfo, evaluate: ACEvaluate?) {
        val ratingBar = mRatingBar ?: return
        if (evaluate == null || evaluate.sId.isNullOrBlank()) {
            ratingBar.visibility = View.GONE
            return
        }
        ratingBar.visibility = View.VISIBLE
        ratingBar.rating = evaluate.iStar.toFloat()
    }
}
