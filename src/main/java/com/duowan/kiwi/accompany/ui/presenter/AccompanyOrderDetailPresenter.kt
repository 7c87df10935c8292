/*
 * Fetches the complaint entrance for an order and hands it to the order detail fragment.
 * requestComplainEntrance wraps a WUP request in an RxJava Single, moves the result to the main
 * thread, refreshes the view on success and logs on failure. Each subscription is kept in a
 * CompositeDisposable that destroyView clears, so calling destroyView when the view goes away
 * drops callbacks still pending.
 */
package com.duowan.kiwi.accompany.ui.presenter

import com.duowan.HUYA.ACGetEvComplainEntranceReq
import com.duowan.HUYA.ACGetEvComplainEntranceRsp
import com.duowan.kiwi.accompany.ui.order.AccompanyOrderDetailFragment
import com.duowan.kiwi.accompany.ui.order.ComplainState
import com.duowan.kiwi.accompany.ui.widget.WupFunction
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.logwrapper.KLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class AccompanyOrderDetailPresenter(val orderDetailView: AccompanyOrderDetailFragment) {

    private val disposable = CompositeDisposable()

    /**
     * Bridges the callback-style request into a Single: the request is built and executed when the
     * Single is subscribed, and either callback ends it, by error or with a ComplainState made
     * from the response's action URL and description.
     */
    private fun fetchComplainEntrance(orderId: String): Single<ComplainState> = Single.create { emitter ->
        val req = ACGetEvComplainEntranceReq().apply {
            sId = orderId
        }
        object : WupFunction.WupUIFunction.GetEvComplainEntrance(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                emitter.onError(error)
            }

            override fun onResponse(response: ACGetEvComplainEntranceRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                val state = ComplainState(response.sActionUrl, response.sDes)
                emitter.onSuccess(state)
            }
        }.execute()
    }


    fun destroyView() {
        disposable.clear()
    }

    fun requestComplainEntrance(orderId: String) {

        val rt = fetchComplainEntrance(orderId).observeOn(AndroidSchedulers.mainThread()).
                subscribe({
            orderDetailView.refreshComplainState(it)
        }, {
            KLog.error("AccompanyOrderDetailPresenter", it)
        })
        disposable.add(rt)
    }


}
