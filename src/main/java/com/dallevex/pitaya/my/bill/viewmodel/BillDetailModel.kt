/*
 * Loads pages of the user's order receipts from the server and publishes each page to subscribers
 * of data. requestOrderReceipt builds a request from the user id, the stored cursor in context and
 * the selected order type in config. It wraps the returned items as ReceiptItem and emits them on
 * a BehaviorSubject, so a late subscriber still receives the last result.
 */
package com.dallevex.pitaya.my.bill.viewmodel

import androidx.lifecycle.ViewModel

import com.duowan.HUYA.ACGetOrderReceiptListReq
import com.duowan.HUYA.ACGetOrderReceiptListRsp
import com.duowan.HUYA.OrderReceiptFilter
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.dallevex.pitaya.mvp.common.RefreshDataResult
import com.dallevex.pitaya.my.bill.viewbinder.ReceiptFilter
import com.dallevex.pitaya.my.bill.viewbinder.ReceiptItem

import io.reactivex.Observable
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.subjects.BehaviorSubject

class BillDetailModel : ViewModel() {

    private val mutableData: BehaviorSubject<RefreshDataResult<Any>> = BehaviorSubject.create()

    /**
     * 数据刷新流
     */
    val data: Observable<RefreshDataResult<Any>> @SchedulerSupport(SchedulerSupport.IO)
    get() = mutableData;

    /**
     * Paging cursor the server returns with each page. An empty string asks for the first page. It
     * keeps its previous value when a response fails or carries no cursor.
     */
    var context: String? = ""

    /**
     * 过滤条件
     */
    val config = ReceiptFilter(0)

    /**
     * 获取用户订单收益列表
     */
    fun requestOrderReceipt(refresh: Boolean, onFinish: ((Boolean) -> Unit)? = null) {

        // A refresh clears the cursor before the request is built, so the server returns the first
        // page again.
        if(refresh) {
            context = ""
        }

        val req = ACGetOrderReceiptListReq().apply {
                tId = WupHelper.getUserId()
                sContext = context
                tFilter = OrderReceiptFilter().apply {
                        iOrderType = arrayListOf(config.selected)
                        vSkillFilter = arrayListOf(1)
                }
        }
        val rsp = ACGetOrderReceiptListRsp()
        sendRequest("pitaya_ui", "acGetOrderReceiptList", req, rsp).subscribe { r, e ->
            // 数据放到列表中
            val tmpList: MutableList<Any> =  mutableListOf();
            // A null response or a null item list becomes an empty list, so subscribers always get
            // a non-null list.
            tmpList.addAll(r?.vItem?.let { it ->
                it.map {
                    // This reads config.selected again when the response arrives, not the value
                    // that was sent in the request.
                    ReceiptItem(it, config.selected)
                }
            }?: listOf())
            // context保存
            r?.sContext?.let { context = it }
            // 结果回调
            mutableData.onNext(RefreshDataResult(refresh, tmpList, e));
            // The callback gets true whenever a response object arrived and false when r is null.
            onFinish?.invoke(r != null)
        }
    }

}
