/*
 * Full-page order detail built on the shared detail base, with a complaint entrance added. When a
 * detail load succeeds and the order's tMTInfo uid equals the logged-in user's uid, the presenter
 * is asked for this order's complaint entrance. The presenter's answer is shown through
 * refreshComplainState. The presenter's view is released in onDestroyView before the base
 * teardown.
 */
package com.duowan.kiwi.accompany.ui.order

import android.view.View
import android.widget.TextView
import com.duowan.HUYA.ACGetOrderDetailRsp
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.accompany.ui.presenter.AccompanyOrderDetailPresenter
import com.duowan.kiwi.base.login.api.ILoginModule
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ServiceCenter2

/**
 * 陪玩订单详情页
 */
class AccompanyOrderDetailFragment : BaseOrderDetailFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_accompany_order_detail
    }

    override fun isProgressTitleVisible(): Boolean {
        return true
    }

    /**
     * Created at field initialisation with this fragment as its view, so it lives as long as the
     * fragment instance.
     */
    private val mDetailPresenter = AccompanyOrderDetailPresenter(this)

    override fun onDestroyView() {
        mDetailPresenter.destroyView()
        super.onDestroyView()
    }

    override fun onGetOrderDetailSuccess(rsp: ACGetOrderDetailRsp?, extra: Any?) {
        super.onGetOrderDetailSuccess(rsp, extra)

        val order = rsp?.tOrder
        val uId = ServiceCenter2.getService(ILoginModule::class.java).uid
        // When the order is missing or the uid does not match, no complaint request is made and
        // the entrance stays in its layout state.
        if (order != null && order.tMTInfo?.lUid == uId) {
            mDetailPresenter.requestComplainEntrance(orderId) //申述入口
        }
    }

    /**
     * Both report events carry the same property map of order id and label. It is built before the
     * early return, so an empty description or missing view leaves the entrance untouched and
     * sends no report. Otherwise the label is shown and a show event is reported. A tap reports a
     * click and then routes to actionUrl.
     */
    fun refreshComplainState(complainState: ComplainState?) {
        val view = findViewById(R.id.complain_state) as TextView?
        val refInfo = RefManager.getInstance().getUnBindViewRef("申述入口")
        val propertyMap = HashMap<String, String>().apply {
            MapUtils.put(this, "order_id", orderId)
            MapUtils.put(this, "label", complainState?.description)
        }
        if (complainState?.description.isNullOrEmpty() || view == null) {
            return
        }

        view.visibility = View.VISIBLE
        view.text = complainState?.description
        ServiceCenter2.getService(IReportModule::class.java)
            .eventWithProps("show/explain_entrance", propertyMap, null, null, refInfo)
        view.setOnClickListener {
            ServiceCenter2.getService(IReportModule::class.java)
                .eventWithProps("click/explain_entrance", propertyMap, null, null, refInfo)
            KRouterCore.builderFromString(complainState?.actionUrl)
                .navigate(viewContext)
        }
    }

}
