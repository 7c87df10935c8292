/*
 * Loads the complaint/appeal entrance and the evaluation state for one order and pushes each
 * result into the fragment on the main thread. Both requests are RxJava subscriptions kept in one
 * CompositeDisposable, and onDestroyView disposes it so late responses no longer reach the
 * fragment. fetchComplainEntrance wraps a callback-style request as a Single. requestOrderEvaluate
 * may also open the evaluation popup once the result arrives.
 */
package com.dallevex.pitaya.accompany.order

import android.content.Intent
import com.duowan.HUYA.ACGetEvComplainEntranceReq
import com.duowan.HUYA.ACGetEvComplainEntranceRsp
import com.duowan.HUYA.ACGetOrderEvaluateReq
import com.duowan.HUYA.ACGetOrderEvaluateRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.accompany.ui.order.ComplainState
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationPopupWindow
import com.duowan.kiwi.accompany.ui.widget.WupFunction
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.mtp.data.exception.DataException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.core.ServiceCenter2

/**
 * 订单详情 控制器
 */
class PitayaOrderDetailPresenter(val orderDetailView: PitayaOrderDetailFragment) {

    // 请求评价 投诉 申诉入口的网络请求任务
    private val disposable  = CompositeDisposable()

    /**
     * 请求投诉 申诉相关入口
     */
    private fun fetchComplainEntrance(orderId: String): Single<ComplainState> {
        // Bridges the callback request into the Single. Each override calls super first so the
        // base class still handles the result, then either fails the Single with the DataException
        // or maps the response to ComplainState(actionUrl, description).
        return Single.create { sus ->
            val req = ACGetEvComplainEntranceReq().apply {
                sId = orderId
            }
            object : WupFunction.WupUIFunction.GetEvComplainEntrance(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    sus.onError(error)
                }

                override fun onResponse(response: ACGetEvComplainEntranceRsp, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    sus.onSuccess(ComplainState(response.sActionUrl, response.sDes))
                }

            }.execute()
        }
    }

    fun onDestroyView() {
        disposable.dispose()
    }

    /**
     * 获取申诉入口
     */
    fun requestComplainEntrance(orderId: String) {
        // Errors are only logged, so the view keeps its previous complain state when the request
        // fails.
        val rt = fetchComplainEntrance(orderId).observeOn(AndroidSchedulers.mainThread()).subscribe({ complainState ->
            orderDetailView.refreshComplainState(complainState)
        }, { error ->
            KLog.error(TAG, error)
        })
        // After onDestroyView has disposed the composite, RxJava disposes anything added to it
        // immediately, so a request started later never delivers.
        disposable.add(rt)
    }

    /**
     * 获取评价信息, requestOnCreate 时如果可以评价 直接打开评价弹窗
     */
    fun requestOrderEvaluate(order: ACOrderInfo, requestOnCreate: Boolean) {
        // Without an order id nothing is sent and the view is not refreshed.
        val orderId = order.tOrderBase?.sId ?: return
        val req = ACGetOrderEvaluateReq().apply {
            tId = WupHelper.getUserId()
            sOrderId = orderId
        }
        // The two-argument subscriber receives either a response or an error. On error rsp is
        // null, so evaluate becomes null and the view is still refreshed with null.
        val disp = sendRequest("accompanyui", "acGetOrderEvaluate", req, ACGetOrderEvaluateRsp())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { rsp, _ ->
            val evaluate = if (rsp == null) null else rsp.tEvaluate
            orderDetailView.refreshEvaluate(order, evaluate)
            // This check comes after the refresh, so the view is updated even when the fragment
            // has no activity.
            val activity = orderDetailView.activity
            if (activity == null) {
                return@subscribe
            }
            if (!requestOnCreate) return@subscribe
            val isMe = (order.tCTInfo?.lUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid)
            if (!isMe) return@subscribe // 我是大神不需要评论
            // The popup opens only when an evaluation object came back with a null or blank sId.
            // If sId is "" the popup opens. If sId holds an id the order is already evaluated, and
            // a failed request (null) opens nothing.
            if (evaluate == null || !evaluate.sId.isNullOrBlank()) {
                return@subscribe // 已经评价过了
            }
            activity.startActivity(Intent(activity, EvaluationPopupWindow::class.java).putExtra("evaluate_type", "SkillOrderCommentPresenter")
                    .putExtra("order_id", order.tOrderBase?.sId).putExtra("skill_id", order.tOrderBase?.iSkillId))
        }
        disposable.add(disp)
    }

    companion object {
        /**
         * Log tag passed to KLog when the complain request fails.
         */
        const val TAG = "PitayaOrderDetailFragment"
    }

}
