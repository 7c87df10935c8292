/*
 * Fetches the current user's live item tally through NS and hands the result to GiftCountManager
 * and to a caller's callback. fetchGiftCount builds the request from BaseApi's user id and
 * LoginApi's uid. It runs both the request and its observer on the IO scheduler, so callbacks
 * never arrive on the main thread. RxLife ties the subscription to the given lifecycle owner.
 */
package com.dallevex.live.giftcount.model

import androidx.lifecycle.LifecycleOwner
import app.core.GiftCountManager
import app.core.ThrottledLogger3
import com.duowan.auk.util.L
import com.duowan.live.HUYA.GetLiveItemTallyReq
import com.duowan.live.HUYA.GetLiveItemTallyRsp
import com.dallevex.component.login.api.LoginApi
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.giftcount.api.IGiftCounWupApi
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.mtp.hyns.NS
import com.rxjava.rxlife.RxLife
import io.reactivex.schedulers.Schedulers

class GiftCountModel {

    companion object {
        var TAG: String = "GiftCountModel"
    }

     /**
      * onFail runs on any request error; onSuccess runs only when the response has non-null
      * vRecords.
      */
     interface IGiftCount {
        fun onSuccess(getLiveItemTallyRsp: GetLiveItemTallyRsp?)
        fun onFail()
    }

    fun fetchGiftCount(lifecycleOwner: LifecycleOwner?,iGiftCount: IGiftCount?) {
        val req = GetLiveItemTallyReq()
        req.tUserId = BaseApi.getUserId()
        req.lPid = LoginApi.getUid()
        NS.get(IGiftCounWupApi::class.java)
                .getLiveItemTally(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .`as`(RxLife.`as`<GetLiveItemTallyRsp>(lifecycleOwner))
                .subscribe(object : WupObserver<GetLiveItemTallyRsp>() {
                    override fun onError(error: Throwable) {
                        L.error(TAG, "getGiftCount error $error")
                        iGiftCount?.onFail()
                    }

                    override fun onNext(response: GetLiveItemTallyRsp) {
                        // The response is logged at most once per 10 * 1000 ms, that is ten
                        // seconds, under the "getGiftCount" key.
                        ThrottledLogger3.logThrottled("getGiftCount", 10 * 1000, TAG, "getGiftCount $response")

                        // GiftCountManager is updated before the null check, so it still receives
                        // a null vRecords; only the callback is skipped in that case.
                        GiftCountManager.getInstance().updateInfo(response.vRecords, response.lExeTime)

                        if (response.vRecords == null) {
                            return
                        }

                        iGiftCount?.onSuccess(response)
                    }

                })
    }

}
