/*
 * Wires the order-center entry of a personal page. A click opens the order page through the
 * router, asks the server to clear the order-list badge and records a statistic. updateMainInfo
 * fetches the badge count and shows it on a TextView. The nested presenter sends both requests
 * with the current user id, delivers results on the main thread and binds them to the given
 * fragment lifecycle until DESTROY_VIEW.
 */
package com.dallevex.pitaya.my.my.ui

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.core.KRouterCore

import com.duowan.HUYA.ClearACOrderListBadgeReq
import com.duowan.HUYA.ClearACOrderListBadgeRsp
import com.duowan.HUYA.GetACMyTabOrderListInfoReq
import com.duowan.HUYA.GetACMyTabOrderListInfoRsp
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.my.my.MyPageStatistic
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class PitayaMyOrderUi(lifecycle: LifecycleProvider<FragmentEvent>){
    val presenter = MyOrderPresenter(lifecycle)

    fun onViewCreated(root: View) {
        root.findViewById<ConstraintLayout>(R.id.my_function_order).onSingleClick {
            val url =
                    "https://hd.example/h5/app_update/index.html?hyaction=newrn&rnmodule=AccompanyOrder&rnentry=AccompanyOrder&rntitle=订单中心"
            KRouterCore.builderFromString(url).start(it.context)
            // Clearing the badge is fire-and-forget, so the page opens whether or not the clear
            // succeeds.
            presenter.clearOrderListBadge()
            MyPageStatistic.clickOrderCenter()
        }
    }

    fun updateMainInfo(root: View) {
        // The two-argument subscribe gets either the count or an error; on error type is null, so
        // the badge is hidden and its text cleared.
        presenter.getOrderListInfo().subscribe { type, _ ->
            root.findViewById<TextView>(R.id.msgOrder).let {
                (type != null && type != 0).so {
                    it.visibility = View.VISIBLE
                    it
                } ?: kotlin.run {
                    it.visibility = View.GONE
                }
                // The displayed count is capped: 150 shows "99+", and 7 shows "7".
                it.text = if (type != null && type > 99) {
                    "99+"
                } else {
                    type?.toString()
                }
            }
        }
    }


    class MyOrderPresenter(val lifecycle: LifecycleProvider<FragmentEvent>) {
        /**
         * 订单列表角标清零
         */
        fun clearOrderListBadge(){
            // Errors are turned into completion and the response is dropped, so a failed clear is
            // silent.
            sendRequest("pitaya_ui", "clearACOrderListBadge",
                ClearACOrderListBadgeReq().apply { tId = WupHelper.getUserId() }, ClearACOrderListBadgeRsp())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        }

        /**
         * Returns the response's iBadge count on the main thread, cut off at DESTROY_VIEW;
         * updateMainInfo subscribes to it.
         */
        fun getOrderListInfo(): Single<Int> {
            val req = GetACMyTabOrderListInfoReq().apply { tId = WupHelper.getUserId() }
            return sendRequest("pitaya_ui", "getACMyTabOrderListInfo", req, GetACMyTabOrderListInfoRsp())
                    .map { it.iBadge }
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        }
    }
}
